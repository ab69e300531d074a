package com.peldania.android.ui.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Both fields are lateinit, so reading one before assignment throws.
 */
class   ItemsDataVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var container: View
    lateinit var nestedRecyclerView: RecyclerView

}
