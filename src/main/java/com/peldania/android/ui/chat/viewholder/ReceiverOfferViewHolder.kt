package com.peldania.android.ui.chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.databinding.ReciverOfferItemBinding

/**
 * Only carries the binding; assign it before any access or lateinit throws.
 */
class ReceiverOfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var binding: ReciverOfferItemBinding
}
