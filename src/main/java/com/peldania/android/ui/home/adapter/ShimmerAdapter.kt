/*
 * Supplies placeholder rows for a loading skeleton: a fixed number of items whose view type
 * depends only on position, with nothing bound to them. Position 0 gets its own holder type,
 * position 1 a categories strip, and every later position a card placeholder.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R

class ShimmerAdapter(private val itemCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Number of shimmer placeholders shown by default
    constructor() : this(10)

    override fun getItemCount(): Int {
        return itemCount
    }

    inner class ShimmerBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    inner class ShimmerCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // getItemViewType only returns 1, 2 or 3, so the else branch throws only if some other
        // type is requested.
        return when(viewType){
            1 ->{
                val view = layoutInflater.inflate(R.layout.item_shimmer_card, parent, false)
                ShimmerBannerViewHolder(view)
            }
            2 ->{
                val view = layoutInflater.inflate(R.layout.item_shimmer_card, parent, false)
                ShimmerCardViewHolder(view)
            }
            3 ->{
                val view = layoutInflater.inflate(R.layout.item_shimmer_categories, parent, false)
                ShimmerCardViewHolder(view)
            }
            else ->throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No need to bind anything to the shimmer effect
    }
    override fun getItemViewType(position: Int): Int {
        // With the default count of 10, position 0 maps to type 1, position 1 to type 3, and
        // positions 2 through 9 to type 2.
        return when(position){
            0 -> 1
            1 -> 3
            else -> 2
        }
    }
}
