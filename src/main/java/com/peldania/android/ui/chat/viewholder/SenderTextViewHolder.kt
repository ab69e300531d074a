/*
 * Binds a plain sent text row with the message text, the formatted creation time, a seen tick
 * chosen by whether read_at is set, and the date separator worked out from the position in the
 * list.
 */
package com.peldania.android.ui.chat.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.databinding.SenderTextItemBinding
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.utils.Global

class SenderTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: SenderTextItemBinding

    constructor(binding: SenderTextItemBinding) : this(binding.root) {
        this.binding = binding
    }

    fun bind(position: Int, context: Context, list: List<*>, onClick: () -> Unit) {
        // The item at position must be a MessageDataList, otherwise the cast throws.
        val model = list[position] as MessageDataList
        binding.message.text = model.message
        // A null created_at throws here through !!.
        binding.time.text = Global.formatIsoToTime(model.created_at!!)

        // Seen icon
        if (model.read_at == null) {
            binding.seenIcon.setImageResource(R.drawable.ic_chat_unseen)
        } else {
            binding.seenIcon.setImageResource(R.drawable.ic_chat_seen)
        }


        // The whole list is passed so the separator can be worked out for this position.
        Global.setDateSeparatorVisibility(context, binding.dateLabel, position, list)

    }
}
