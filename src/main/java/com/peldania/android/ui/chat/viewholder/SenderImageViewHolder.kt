package com.peldania.android.ui.chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.databinding.SenderImageItemBinding

class SenderImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This must be assigned before use; reading it unset throws.
     */
    lateinit var binding: SenderImageItemBinding
}
