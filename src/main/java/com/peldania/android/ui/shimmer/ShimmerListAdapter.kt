/*
 * Fills a RecyclerView with six identical placeholder rows inflated from the shimmer list item
 * layout, and starts each row's shimmer when it is bound. The adapter holds no data, so every
 * position looks the same.
 */
package com.peldania.android.ui.shimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.peldania.android.R

class ShimmerListAdapter(itemCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val count = 6 // Number of shimmer items; the constructor argument is not used

    constructor() : this(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ad_shimmer_list, parent, false)
        return ShimmerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as ShimmerViewHolder).itemView as ShimmerFrameLayout).startShimmer()
    }

    override fun getItemCount(): Int = count

    inner class ShimmerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
