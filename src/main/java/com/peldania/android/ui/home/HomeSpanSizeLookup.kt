/*
 * Looks up each position's view type in the concatenated adapter: types listed in
 * pagingAdapter.ids take one span, and all others take two.
 */
package com.peldania.android.ui.home

import androidx.recyclerview.widget.GridLayoutManager

class HomeSpanSizeLookup(
    private val homeFragment: HomeFragment
) : GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {

        val item = homeFragment.concatAdapter.getItemViewType(position)

        return when(item){

            in homeFragment.pagingAdapter.ids -> 1
            else -> 2
        }
    }
}
