/*
 * Marks every paged ad whose id appears in the list as not liked, then resubmits to the fragment's
 * adapter; pagingData must be non-null.
 */
package com.peldania.android.ui.home

import androidx.paging.map
import com.peldania.android.domain.model.SectionData

suspend fun updateFavItem(list: ArrayList<SectionData>, fragment: HomeFragment) {
    list.size.toString()
    val updatedPagingData = fragment.pagingData!!.map { ad ->
        if (list.any { it.id == ad.id }) {
            ad.copy(
                is_liked = false
            )
        } else {
            ad
        }
    }
    fragment.pagingAdapter.submitData(fragment.lifecycle, updatedPagingData)
}
