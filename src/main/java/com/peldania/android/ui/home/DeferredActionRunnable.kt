/*
 * Runs one of three deferred jobs picked by the action code and casts the target to match. Code 0
 * reloads a HomeFragment's banner and categories. Code 1 shows the cached location and restarts
 * the fragment's listing from page 0. Any other code starts an immediate in-app update check on a
 * HomeScreen.
 */
package com.peldania.android.ui.home

import com.peldania.android.inAppUpdate.InAppUpdateManager
import com.peldania.android.utils.Constants
import com.peldania.android.utils.Global

class DeferredActionRunnable(private val target: Any, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (target as HomeFragment).loadBannerAndCategories()
            }

            1 -> {
                val homeFragment = target as HomeFragment
                // This throws if no location is cached, and the location label is updated even
                // when the reload below is skipped.
                val location = Global.getCachedLocation()!!
                homeFragment.binding.txtLocation.text = homeFragment.formatLocation(location)
                // The flag is set before loading starts, so a second run while it stays true only
                // refreshes the label.
                if (!homeFragment.isDialogShown) {
                    homeFragment.isDialogShown = true
                    homeFragment.itemList = ArrayList()
                    homeFragment.showShimmerLoading()
                    homeFragment.currentPage = 0
                    homeFragment.loadBannerAndCategories()
                }
            }

            else -> {
                val homeScreen = target as HomeScreen
                val manager: InAppUpdateManager = InAppUpdateManager.create(homeScreen)
                manager.enabled = true
                val updateMode = Constants.UpdateMode.IMMEDIATE
                manager.updateMode = updateMode
                manager.snackbarMessage = "An update has just been downloaded."
                manager.applySnackbarSettings()
                manager.snackbarAction = "RESTART"
                manager.applySnackbarSettings()
                // The HomeScreen receives the manager's callbacks.
                manager.listener = homeScreen
                manager.checkForUpdate(true)
            }
        }
    }
}
