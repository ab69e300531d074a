/*
 * Clears the swipe-refresh spinner after 50 ms. It must be called from a coroutine because delay
 * suspends.
 */
package com.peldania.android.ui.home

import kotlinx.coroutines.delay

suspend fun HomeFragment.stopRefreshingAfterDelay() {
    delay(50)
    binding.swipeRefreshLayout.isRefreshing = false
}
