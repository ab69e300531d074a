/*
 * Keeps the latest PagingData on the fragment and submits it to the paging adapter, tied to the
 * fragment's lifecycle. This lifecycle overload of submitData does not suspend, so each call
 * returns at once.
 */
package com.peldania.android.ui.home

import androidx.paging.PagingData
import com.peldania.android.domain.model.SectionData

class HomePagingDataCollector(private val homeFragment: HomeFragment) :
    suspend (PagingData<SectionData>) -> Unit {
    override suspend fun invoke(value: PagingData<SectionData>) {
        homeFragment.pagingData = value
        homeFragment.pagingAdapter.submitData(homeFragment.lifecycle, value)
    }
}
