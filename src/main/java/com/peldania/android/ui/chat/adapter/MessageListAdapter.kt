/*
 * Shows a chat conversation in a RecyclerView. Each message is drawn with one of eight layouts,
 * chosen by whether the logged-in user sent it and by its message_type. getItemViewType gives each
 * position an integer code. onCreateViewHolder turns that code into the matching view holder, and
 * onBindViewHolder reads the same code again so it can cast the holder and fill it. Taps on image
 * items go to the onMediaClick callback. Audio holders release their player and timers when they
 * are recycled.
 */
package com.peldania.android.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.ApplicationClass
import com.peldania.android.databinding.ReciverAudioItemBinding
import com.peldania.android.databinding.ReciverImageItemBinding
import com.peldania.android.databinding.ReciverOfferItemBinding
import com.peldania.android.databinding.ReciverTextItemBinding
import com.peldania.android.databinding.SenderAudioItemBinding
import com.peldania.android.databinding.SenderImageItemBinding
import com.peldania.android.databinding.SenderOfferItemBinding
import com.peldania.android.databinding.SenderTextItemBinding
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.ui.chat.viewholder.ReceiverAudioViewHolder
import com.peldania.android.ui.chat.viewholder.ReceiverImageViewHolder
import com.peldania.android.ui.chat.viewholder.ReceiverOfferViewHolder
import com.peldania.android.ui.chat.viewholder.ReceiverTextViewHolder
import com.peldania.android.ui.chat.viewholder.SenderAudiotViewHolder
import com.peldania.android.ui.chat.viewholder.SenderImageViewHolder
import com.peldania.android.ui.chat.viewholder.SenderOfferViewHolder
import com.peldania.android.ui.chat.viewholder.SenderTextViewHolder

/**
 * onMediaClick receives the adapter position, a fixed id of 1 and the message's file URL, and it
 * is called only from the image layouts.
 */
class MessageListAdapter(
    messages: ArrayList<MessageDataList?>,
    context: ChatingActivity,
    private val onMediaClick: (position: Int, id: Int, fileUrl: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same ArrayList object the caller passes in, exposed read-only, so the caller's
     * changes show up here once the adapter is notified.
     */
    val messages: List<MessageDataList?> = messages

    /**
     * The activity is stored as a plain Context and passed to every holder's bind call.
     */
    private val context: Context = context

    /**
     * Codes 1–4 are outgoing layouts and 5–8 are incoming ones, and they must stay distinct
     * because RecyclerView pools holders by these codes.
     */
    private val senderTextType = 1
    private val senderAudioType = 2
    private val senderImageType = 3
    private val senderOfferType = 4
    private val receiverOfferType = 5
    private val receiverTextType = 6
    private val receiverAudioType = 7
    private val receiverImageType = 8

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * For example, with the current user's id equal to sender_id and message_type "audio", this
     * returns 2. With any other sender it returns 7.
     */
    override fun getItemViewType(position: Int): Int {

        // The user id is fetched on every call instead of being cached in the adapter.
        val tinyDB = ApplicationClass.tinyDB
        val currentUserId = tinyDB.getUserId()
        val message = messages.get(position)
        return if (currentUserId == message?.sender_id) {
            when {
                // The match is case-sensitive because ignoreCase is false, so "Text" or a null
                // message_type matches nothing and takes the text layout.
                message?.message_type.equals("text", false) -> senderTextType
                message?.message_type.equals("audio", false) -> senderAudioType
                message?.message_type.equals("file", false) -> senderImageType
                message?.message_type.equals("offer", false) -> senderOfferType
                else -> senderTextType
            }
            // Outgoing
        } else {
            // A null message gives a null sender_id, so unless the stored user id is also null, it
            // lands in this incoming branch as receiver text.
            when {
                message?.message_type.equals("text", false) -> receiverTextType
                message?.message_type.equals("audio", false) -> receiverAudioType
                message?.message_type.equals("file", false) -> receiverImageType
                message?.message_type.equals("offer", false) -> receiverOfferType
                else -> receiverTextType
            } // Incoming
        }
    }

    /**
     * Audio holders stop their player and pending progress updates here, so a reused view does not
     * keep playing or ticking for its old message.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SenderAudiotViewHolder) {
            holder.player?.release()
            holder.loadJob?.cancel()
            holder.handler?.removeCallbacks(holder.progressUpdater!!)
        }
        // Receiver holders cancel progressJob, while sender holders cancel loadJob.
        if (holder is ReceiverAudioViewHolder) {
            holder.player?.release()
            holder.progressJob?.cancel()
            holder.handler?.removeCallbacks(holder.progressUpdater!!)
        }
        // The cleanup runs before the base call so the holder is cleared before it returns to the
        // pool.
        super.onViewRecycled(holder)
    }

    /**
     * The view type is worked out again here instead of being read from the holder, so each cast
     * depends on it equalling the code used in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val messages = messages
        val message = messages[position]
        if (viewType == senderTextType) {
            (holder as SenderTextViewHolder).bind(position, context, messages){}
        } else if (viewType == senderAudioType) {
            (holder as SenderAudiotViewHolder).bind(position, context,messages){}
        } else if (viewType == senderImageType) {
            (holder as SenderImageViewHolder).bind(position,context,messages, message!!){
                // The `!!` operators throw if an image message or its file URL is null.
                onMediaClick(position, 1, message.file!!) }
        } else if (viewType == senderOfferType) {
            (holder as SenderOfferViewHolder).bind(position,context,messages){}
        } else if (viewType == receiverTextType) {
            (holder as ReceiverTextViewHolder).bind(position,context,messages){}
        } else if (viewType == receiverAudioType) {
            (holder as ReceiverAudioViewHolder).onBind(position, context,messages){}
        } else if (viewType == receiverImageType) {
            (holder as ReceiverImageViewHolder).bind(position,context,messages, message!!){
                // Incoming images send the same callback as outgoing ones, with id 1 as well.
                onMediaClick(position, 1, message.file!!) }
        } else if (viewType == receiverOfferType) {
            (holder as ReceiverOfferViewHolder).bind(position,context,messages){}
        } else {
            // Unexpected view types fall back to the sender text layout
            (holder as SenderTextViewHolder).bind(position, context,messages){}
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the view itself. Unknown codes get the
     * sender text layout, which matches the fallback in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == senderTextType) {
            return SenderTextViewHolder(SenderTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == senderAudioType) {
          return SenderAudiotViewHolder(SenderAudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == senderImageType) {
            return SenderImageViewHolder(SenderImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == senderOfferType) {
            return SenderOfferViewHolder(SenderOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == receiverTextType) {
            return ReceiverTextViewHolder(ReciverTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == receiverAudioType) {
            return ReceiverAudioViewHolder(ReciverAudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == receiverImageType) {
            return ReceiverImageViewHolder(ReciverImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == receiverOfferType) {
            return ReceiverOfferViewHolder(ReciverOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // Unexpected view types fall back to the sender text layout
            return SenderTextViewHolder(SenderTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
