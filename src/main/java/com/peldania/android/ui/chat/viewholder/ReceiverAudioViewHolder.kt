/*
 * Binds one incoming audio message row: it shows the time and date separator, streams the audio
 * URL through a fresh ExoPlayer, and downloads the same URL on an IO coroutine into a cache file
 * so the waveform can be drawn from it. The fields player, handler, progressUpdater and
 * progressJob are replaced on every bind, and the previous player is released and the previous job
 * cancelled first. While audio plays, a main-looper runnable pushes the position into the waveform
 * bar every 100 ms, and a player listener starts and stops that runnable. User drags on the bar
 * are turned back into milliseconds and sent to the player as a seek.
 */
package com.peldania.android.ui.chat.viewholder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.databinding.ReciverAudioItemBinding
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.utils.Global
import com.google.common.collect.ImmutableList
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

class ReceiverAudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Only the secondary constructor assigns this, so a holder built from a bare View throws
     * UninitializedPropertyAccessException on its first bind.
     */
    lateinit var binding: ReciverAudioItemBinding

    constructor(binding: ReciverAudioItemBinding) : this(binding.root) {
        this.binding = binding
    }

    /**
     * These fields are kept on the holder so that the next bind of the same recycled holder can
     * release or cancel what this bind created.
     */
    var player: ExoPlayer? = null
    var handler: Handler? = null
    var progressUpdater: Runnable? = null
    var progressJob: Job? = null

    fun onBind(pos: Int, context: Context, list: List<*>, function: () -> Unit) {

        // A null element throws at the !! and any other element type throws at the cast, both
        // before any view is touched.
        val item = list[pos]!! as MessageDataList

        val isoDate = item.created_at!!
        val readableTime = Global.formatIsoToTime(isoDate)

        binding.tvTime.text = readableTime

        val dateView = binding.tvDateLbl
        Global.setDateSeparatorVisibility(context, dateView, pos, list)

        // Release old player if exists
        player?.release()

        // A message without an audio URL throws here, before a player is built.
        val audioUrl = item.audio!!

        // INIT PLAYER
        player = ExoPlayer.Builder(itemView.context).build().apply {
            setMediaItem(MediaItem.fromUri(audioUrl))                 // network file
            // Preparing right away lets STATE_READY arrive and fill in the duration label before
            // the user presses play.
            prepare()
        }

        progressJob?.cancel()

        // Download the audio to the cache so the waveform can be drawn from a local file
        progressJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = URL(item.audio)
                val connection = url.openConnection()
                connection.connect()

                val input = BufferedInputStream(connection.getInputStream())
                // The millisecond timestamp keeps each download in its own cache file name.
                val tempFile = File(
                    context.cacheDir,
                    "temp_audio_${System.currentTimeMillis()}.mp3"
                )
                input.use {
                    FileOutputStream(tempFile).use { output ->
                        val data = ByteArray(8192)
                        var count: Int

                        // The also block stores each read count, so only the bytes actually read
                        // are written; a final read of 1000 bytes writes 1000, not 8192.
                        while (input.read(data).also { count = it } != -1) {
                            output.write(data, 0, count)
                        }
                    }
                }

                // Set local file to waveform
                withContext(Dispatchers.Main) {
                    // The waveform is only set while the holder still has an adapter position.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        binding.waveformSeekBar.setSampleFrom(tempFile)
                    }
                }

            } catch (e: Exception) {
                // A failed download only logs, so the row still plays but has no waveform.
                e.printStackTrace()
            }
        }

        // Play / Pause button
        binding.ivPlayPause.setOnClickListener {
            // If it is playing, this sets playWhenReady to false and pauses, otherwise it starts
            // playback; the icon changes in onIsPlayingChanged.
            player?.playWhenReady = !(player!!.isPlaying)
        }

        // Auto update SeekBar
        handler = Handler(Looper.getMainLooper())
        // The runnable reposts itself only while the player reports isPlaying, so the loop stops
        // once playback stops.
        progressUpdater = object : Runnable {
            override fun run() {
                player?.let {
                    if (it.isPlaying) {
                        // An unknown or zero duration falls back to 1 to avoid dividing by zero;
                        // with 30000 ms, position 7500 and maxProgress 100, progress is 25.
                        val duration = it.duration.takeIf { d -> d > 0 } ?: 1L
                        val current = it.currentPosition.toFloat()
                        val progress =
                            (current / duration.toFloat()) * binding.waveformSeekBar.maxProgress
                        binding.waveformSeekBar.setProgress(progress)
                        handler?.postDelayed(this, 100)
                    }
                }
            }
        }

        // The listener is added after handler and progressUpdater are assigned, so the !! on
        // progressUpdater cannot see null.
        player?.addListener(object : Player.Listener {

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) handler?.post(progressUpdater!!)
                else handler?.removeCallbacks(progressUpdater!!)

                binding.ivPlayPause.setImageResource(
                    if (isPlaying) R.drawable.baseline_pause_24
                    else R.drawable.baseline_play_arrow_24
                )
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    val total = player?.duration ?: 0L
                    val sec = total / 1000
                    val min = sec / 60
                    val remainderSec = sec % 60
                    // For example, 125000 ms gives 125 s, which is 2 min and 5 s, shown as 02:05.
                    binding.tvDuration.text = String.format("%02d:%02d", min, remainderSec)
                }

                // At the end, playback is reset to the start and paused, with the bar at 0.
                if (state == Player.STATE_ENDED) {
                    player?.playWhenReady = false
                    player?.seekTo(0)
                    binding.ivPlayPause.setImageResource(R.drawable.baseline_play_arrow_24)
                    binding.waveformSeekBar.setProgress(0f)
                }
            }
        })

        // User seeking
        binding.waveformSeekBar.onProgressChanged = object : SeekBarOnProgressChanged {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                progress: Float,
                fromUser: Boolean
            ) {
                // Only drags count, so the runnable's own setProgress calls do not cause seeks.
                if (fromUser) {
                    val duration = player?.duration ?: 0L
                    if (duration > 0) {
                        // For example, progress 50 of maxProgress 100 on a 60000 ms clip seeks to
                        // 30000 ms.
                        val seekTo = (progress / binding.waveformSeekBar.maxProgress) * duration
                        player?.seekTo(seekTo.toLong())
                    }
                }
            }
        }
    }
}
