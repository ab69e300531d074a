/*
 * Holds a row that contains a nested RecyclerView, a container view and a LinearLayout, all
 * assigned after construction.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class   ItemsDataVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var container: View
    lateinit var nestedRecyclerView: RecyclerView
    lateinit var linearLayout: LinearLayout

    /**
     * Watches the nested grid's scrolling.
     */
    fun setupScrollListener() {
        // nestedRecyclerView must be assigned before this call, and each call adds one more
        // listener instead of replacing the earlier one.
        nestedRecyclerView.addOnScrollListener(ItemsDataVerticalScrollListener())
    }

}
