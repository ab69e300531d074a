/*
 * Binds an incoming text message row: the message text, the time formatted from created_at, and
 * the date separator, which Global decides from the position and the whole list.
 */
package com.peldania.android.ui.chat.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.utils.Global
import com.peldania.android.databinding.ReciverTextItemBinding

/**
 * The binding comes from the binding constructor, or must be assigned before any access.
 */
class ReceiverTextViewHolder(view: View) : RecyclerView.ViewHolder(view)
{
    lateinit var binding: ReciverTextItemBinding

    constructor(binding: ReciverTextItemBinding) : this(binding.root) {
        this.binding = binding
    }

    fun bind(position: Int, context: Context, list: List<*>, onClick: () -> Unit) {
        // The element at position must be a MessageDataList, and its created_at must not be null,
        // or binding throws.
        val model = list[position] as MessageDataList
        binding.message.text = model.message
        binding.time.text = Global.formatIsoToTime(model.created_at!!)
        Global.setDateSeparatorVisibility(context, binding.dateLabel, position, list)
    }
}
