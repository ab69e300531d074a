/*
 * On each scroll, casts the layout manager to LinearLayoutManager and reads the item count and
 * last visible position. A RecyclerView with any other layout manager type makes the cast throw.
 */
package com.peldania.android.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeScrollListener() : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager


        val totalItemCount: Int = layoutManager.itemCount
        val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
        totalItemCount.toString()
        lastVisibleItem.toString()
    }


}
