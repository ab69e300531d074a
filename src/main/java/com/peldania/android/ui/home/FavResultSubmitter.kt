/*
 * Hands a page of section data to the fragment's paging adapter, tied to the fragment's lifecycle.
 */
package com.peldania.android.ui.home

import androidx.paging.PagingData
import com.peldania.android.domain.model.SectionData

class FavResultSubmitter(
    private val homeFragment: HomeFragment,
    private val data: PagingData<SectionData>
) {


    suspend fun submit() {

        homeFragment.pagingAdapter.submitData(
            homeFragment.lifecycle, data
        )
    }
}
