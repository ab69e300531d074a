/*
 * Gives position 0 a span of 2 and every other position a span of 1.
 */
package com.peldania.android.ui.home

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
