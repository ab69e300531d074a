/*
 * On each scroll event, reads the total item count and the last visible position from the
 * RecyclerView's layout manager.
 */
package com.peldania.android.ui.home.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemsDataVerticalScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A GridLayoutManager also passes this cast because it extends LinearLayoutManager, but
        // any other manager makes it throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition().toString()
    }
}
