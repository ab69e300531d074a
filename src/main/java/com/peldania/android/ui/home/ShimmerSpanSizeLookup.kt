/*
 * Sets shimmer grid spans by view type: types 1 and 3 take two spans, and type 2 and any other
 * type take one.
 */
package com.peldania.android.ui.home

import androidx.recyclerview.widget.GridLayoutManager
import com.peldania.android.ui.home.adapter.ShimmerAdapter

class ShimmerSpanSizeLookup(
    private val adapter: ShimmerAdapter
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {

            1 -> 2
            2 -> 1
            3 -> 2
            else -> 1

        }
    }
}
