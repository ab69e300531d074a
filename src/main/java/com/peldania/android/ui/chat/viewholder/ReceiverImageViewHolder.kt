package com.peldania.android.ui.chat.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.utils.Global
import com.peldania.android.databinding.ReciverImageItemBinding

/**
 * The binding comes from the binding constructor, or must be assigned before any access.
 */
class ReceiverImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var binding: ReciverImageItemBinding

    constructor(binding: ReciverImageItemBinding) : this(binding.root) {
        this.binding = binding
    }

    /**
     * Shows the sent image with its caption; a tap on the image runs onClick.
     */
    fun bind(position: Int, context: Context, list: List<*>, message: MessageDataList, onClick: () -> Unit) {
        Glide.with(context).load(message.file).placeholder(R.drawable.placeholder_with_padding).into(binding.image)
        binding.message.text = message.message
        binding.message.visibility = if (message.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.time.text = Global.formatIsoToTime(message.created_at!!)
        binding.image.setOnClickListener(CallbackClickListener(onClick, 0))
    }
}
