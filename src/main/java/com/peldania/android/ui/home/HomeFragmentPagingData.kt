/*
 * Passes each PagingData emitted by verticalItems to a HomePagingDataCollector for this fragment,
 * using collectLatest.
 */
package com.peldania.android.ui.home

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeFragment.collectPagingData() {
    dataViewModel.verticalItems.collectLatest(HomePagingDataCollector(this))
}
