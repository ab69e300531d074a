package com.peldania.android.ui.home

import androidx.paging.PagingData

class FavResultSubmitter(
    private val homeFragment: HomeFragment,
    private val data: PagingData<Any>
) {


    /**
     * Hands the data to the paging adapter, scoped to the fragment lifecycle.
     */
    suspend fun submit() {

        homeFragment.pagingAdapter.submitData(
            homeFragment.lifecycle, data
        )
    }
}
