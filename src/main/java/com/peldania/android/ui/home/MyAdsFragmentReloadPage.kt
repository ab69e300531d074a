package com.peldania.android.ui.home

import kotlinx.coroutines.delay

/**
 * Stops the pull-to-refresh spinner of the My Ads tab shortly after a reload was started.
 */
suspend fun reloadMyAdsPage(fragment: MyAdsFragment) {
    delay(50)
    fragment.binding.swipeRefreshLayout.isRefreshing = false
}
