/*
 * Binds a sent voice-message row with its time, date separator, seen tick, an ExoPlayer for the
 * audio URI and a waveform drawn from a downloaded copy of that audio. Each bind releases the
 * previous player and cancels the previous download before creating new ones. The play button
 * toggles playback. The player listener starts and stops a 100 ms main-thread runnable that turns
 * playback position into waveform progress, and dragging the waveform turns progress back into a
 * seek position. The player, handler, runnable and job are held in fields so that these callbacks
 * and later binds share them.
 */
package com.peldania.android.ui.chat.viewholder

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.databinding.SenderAudioItemBinding
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.utils.Global
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SenderAudiotViewHolder(val binding: SenderAudioItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var player: ExoPlayer? = null
    var handler: Handler? = null
    var progressUpdater: Runnable? = null
    var loadJob: Job? = null

    /**
     * The item at position must be a MessageDataList whose created_at and audio are non-null,
     * otherwise the cast or !! throws.
     */
    fun bind(position: Int, context: Context, list: List<*>, onClick: () -> Unit) {
        val model = list[position] as MessageDataList
        binding.time.text = Global.formatIsoToTime(model.created_at!!)
        Global.setDateSeparatorVisibility(context, binding.tvDateLbl, position, list)

        // seen icon
        if (model.read_at == null) {
            binding.seenIcon.setImageResource(R.drawable.ic_chat_unseen)
        } else {
            binding.seenIcon.setImageResource(R.drawable.ic_chat_seen)
        }

        // The old player is released before it is replaced, so a reused holder does not keep the
        // previous message's player alive.
        player?.release()
        player = ExoPlayer.Builder(itemView.context).build().apply {
            setMediaItem(MediaItem.fromUri(model.audio!!))
            prepare()
        }

        loadJob?.cancel()
        // The download runs on the IO dispatcher. Each bind writes a new cache file named with the
        // current millisecond time, so rebinding the same message fetches it again.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = URL(model.audio)
                val connection = url.openConnection()
                connection.connect()
                val input = BufferedInputStream(connection.getInputStream())
                val tempFile = File(context.cacheDir, "temp_audio_${System.currentTimeMillis()}.mp3")
                input.use {
                    FileOutputStream(tempFile).use { output ->
                        val data = ByteArray(8192)
                        var count: Int
                        // read returns -1 at end of stream. Otherwise count is the number of bytes
                        // filled, so only that many bytes are written from the 8192-byte buffer.
                        while (input.read(data).also { count = it } != -1) {
                            output.write(data, 0, count)
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    // This check only confirms that the holder still has an adapter position
                    // before the main thread touches the waveform view.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // Only update waveform if view is still bound
                        binding.waveform.setSampleFrom(tempFile)
                    }
                }
            } catch (e: Exception) {
                // On a network or file error the trace is printed and the waveform is left as it
                // was.
                e.printStackTrace()
            }
        }

        binding.playButton.setOnClickListener {
            player?.run {
                if (isPlaying) pause() else play()
            }
        }

        // The handler uses the main looper because the runnable updates views.
        handler = Handler(Looper.getMainLooper())
        progressUpdater = object : Runnable {
            override fun run() {
                player?.let {
                    if (it.isPlaying) {
                        val position = it.currentPosition
                        // An unknown or non-positive duration becomes 1 to avoid dividing by zero.
                        // For example, 30000 ms of 60000 gives 0.5, which with maxProgress 100
                        // sets progress to 50.
                        val duration = it.duration.takeIf { d -> d > 0 } ?: 1
                        val progress = position.toFloat() / duration
                        val maxProgress = binding.waveform.maxProgress
                        binding.waveform.setProgress(progress * maxProgress)
                        // The runnable reposts itself only while playing, so the loop stops on its
                        // own after a pause.
                        handler?.postDelayed(this, 100)
                    }
                }
            }
        }

        // Player listener
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    // Whole seconds are split into minutes and seconds. For example, 125000 ms
                    // becomes 125 s and shows as "02:05".
                    val duration = player?.duration ?: 0L
                    binding.durationText.text = String.format(
                        "%02d:%02d",
                        (duration / 1000) / 60,
                        (duration / 1000) % 60
                    )
                }

                if (state == Player.STATE_ENDED) {
                    // At the end, playback is reset to the start and paused, so the next tap plays
                    // from the beginning.
                    player?.playWhenReady = false
                    player?.seekTo(0)
                    binding.playButton.setImageResource(R.drawable.baseline_play_arrow_24)
                    binding.waveform.setProgress(0f)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    // progressUpdater is assigned before this listener is added, so the !! cannot
                    // fail here.
                    handler?.post(progressUpdater!!)
                } else {
                    handler?.removeCallbacks(progressUpdater!!)
                }
                binding.playButton.setImageResource(
                    if (isPlaying) R.drawable.baseline_pause_24 else R.drawable.baseline_play_arrow_24
                )
            }
        })

        binding.waveform.onProgressChanged = object : SeekBarOnProgressChanged {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                progress: Float,
                fromUser: Boolean
            ) {
                // Progress set by the updater arrives with fromUser false, so it never triggers a
                // seek back into the player.
                if (fromUser) {
                    val duration = player?.duration ?: 0L
                    if (duration > 0) {
                        // For example, progress 25 of maxProgress 100 with a duration of 80000 ms
                        // seeks to 20000 ms.
                        val seekTo = (progress / binding.waveform.maxProgress) * duration
                        player?.seekTo(seekTo.toLong())
                    }
                }
            }
        }
    }
}
