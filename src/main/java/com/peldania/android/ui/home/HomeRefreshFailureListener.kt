/*
 * Acts as the home fragment's pull-to-refresh handler and as a failure handler for a Play services
 * task. A refresh schedules the spinner to stop; then, unless a load is already flagged, it
 * reloads from page 0 when the network is available or shows a no-connection snackbar. A
 * resolvable failure launches its resolution for a result under the fragment's location request
 * code, and any other failure shows a toast.
 */
package com.peldania.android.ui.home

import android.content.IntentSender
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.launch

class HomeRefreshFailureListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener, OnFailureListener {
    override fun onRefresh() {
        // This runs in the fragment's lifecycle scope, so stopping the spinner does not block the
        // reload below, and it is cancelled when that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.stopRefreshingAfterDelay()
        }

        if (!fragment.isDialogShown) {
            var context = ApplicationClass.instance!!
            if (Global.isNetworkAvailable(context)) {
                fragment.isDialogShown = true
                fragment.itemList = ArrayList()
                fragment.showShimmerLoading()
                fragment.currentPage = 0
                fragment.loadBannerAndCategories()
            } else {
                fragment.isDialogShown = false
                SnackBarUtil.showSnackBar(fragment.requireActivity().findViewById(android.R.id.content), fragment.getString(R.string.no_internet_connection))
            }
        }
    }

    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                // The resolution's result returns to the fragment's onActivityResult under
                // locationRequestCode.
                fragment.startIntentSenderForResult(e.resolution.intentSender, fragment.locationRequestCode, null, 0, 0, 0, null)
            } catch (sendEx: IntentSender.SendIntentException) {
                sendEx.printStackTrace()
            }
        } else {
            Toast.makeText(fragment.requireContext(), "GPS not available", Toast.LENGTH_SHORT).show()
        }
    }
}
