package com.peldania.android.ui.chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.databinding.ReciverImageItemBinding

/**
 * Only carries the binding; assign it before any access or lateinit throws.
 */
class ReceiverImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var binding: ReciverImageItemBinding
}
