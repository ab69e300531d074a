/*
 * Collects paging data only while the view is at least STARTED. Collection is cancelled on stop
 * and starts again on each new start.
 */
package com.peldania.android.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun HomeFragment.collectPagingWhileStarted() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectPagingData()
}
