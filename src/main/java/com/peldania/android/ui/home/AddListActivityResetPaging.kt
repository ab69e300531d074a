/*
 * Pull-to-refresh helper: empties the ad list by submitting empty paging data, then refreshes the
 * adapter.
 */
package com.peldania.android.ui.home

import androidx.paging.PagingData

suspend fun AddListActivity.resetPagingOnRefresh() {

    itemListingPagingAdapter.submitData(PagingData.empty())
    itemListingPagingAdapter.refresh()

}
