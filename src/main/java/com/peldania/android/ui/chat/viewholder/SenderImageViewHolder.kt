/*
 * Holds a sent-image chat row. The secondary constructor keeps the generated binding and passes
 * its root to the primary constructor, and bind loads the image and fills the time, tick and date
 * separator.
 */
package com.peldania.android.ui.chat.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.utils.Global
import com.peldania.android.databinding.SenderImageItemBinding

class SenderImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Only the binding constructor sets this, so a holder built from a bare View throws when bind
     * runs.
     */
    lateinit var binding: SenderImageItemBinding

    constructor(binding: SenderImageItemBinding) : this(binding.root) {
        this.binding = binding
    }

    /**
     * Shows the sent image with its seen tick; a tap on the image runs onClick.
     */
    fun bind(position: Int, context: Context, list: List<*>, message: MessageDataList, onClick: () -> Unit) {
        // The placeholder stays visible until Glide finishes loading message.file.
        Glide.with(context).load(message.file).placeholder(R.drawable.placeholder_with_padding).into(binding.image)
        binding.time.text = Global.formatIsoToTime(message.created_at!!)
        binding.seenIcon.setImageResource(if (message.read_at == null) R.drawable.ic_chat_unseen else R.drawable.ic_chat_seen)
        Global.setDateSeparatorVisibility(context, binding.dateLabel, position, list)
        // The type value 0 makes no difference, since the listener runs onClick for every type.
        binding.image.setOnClickListener(CallbackClickListener(onClick, 0))
    }
}
