package com.peldania.android.ui.chat.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.utils.Global
import com.peldania.android.databinding.ReciverOfferItemBinding

/**
 * The binding comes from the binding constructor, or must be assigned before any access.
 */
class ReceiverOfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var binding: ReciverOfferItemBinding

    constructor(binding: ReciverOfferItemBinding) : this(binding.root) {
        this.binding = binding
    }

    /**
     * An offer message carries the offered amount as its text.
     */
    fun bind(position: Int, context: Context, list: List<*>, onClick: () -> Unit) {
        val model = list[position] as MessageDataList
        binding.offerTitle.text = "Offer"
        binding.offerPrice.text = model.message?.toDoubleOrNull()?.let { Global.formatCurrency(it) } ?: model.message
        binding.time.text = Global.formatIsoToTime(model.created_at!!)
    }
}
