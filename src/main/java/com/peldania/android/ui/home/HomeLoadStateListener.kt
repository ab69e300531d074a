/*
 * Hides the swipe-refresh spinner on every load-state change, whatever the refresh, prepend or
 * append states are.
 */
package com.peldania.android.ui.home

import androidx.paging.CombinedLoadStates

class HomeLoadStateListener(private val homeFragment: HomeFragment) :
    (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        homeFragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
