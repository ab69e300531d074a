/*
 * Adapts a four-argument Kotlin function to FeaturedVerticalAdapter.OnLikeClickListener, passing
 * each like click's section position, item position, data and view unchanged.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.view.View
import com.peldania.android.domain.model.SectionData

class FeaturedVerticalLikeListener(private val callback: Function4<Int,
        Int, SectionData, View, Unit>)
    : FeaturedVerticalAdapter.OnLikeClickListener {

    override fun onLikeClick(sectionPosition: Int, position: Int, item: SectionData, view: View) {
          callback(sectionPosition, position, item, view)
    }
}
