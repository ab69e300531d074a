/*
 * Turns a device location into a saved address, then reloads the home screen. Inside the view's
 * lifecycle scope, an English Geocoder looks up one address on the IO dispatcher. If one is found,
 * its parts fill a LocationModel that is shown in txtLocation and saved through
 * Global.saveLocation. A null location only shows a toast. Unless the coroutine is cancelled, once
 * the lookup ends the cached items are cleared, banners and categories are reloaded, and the
 * loading dialog is shown if it is not already up.
 */
package com.peldania.android.ui.home

import android.location.Location
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.utils.Global
import com.peldania.android.utils.Global.showLoadingDialog
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationFetchHandler(
    private val homeFragment: HomeFragment
) : Function1<Location?, Unit> {

    override fun invoke(location: Location?) {
        // The lookup runs off the main thread, and the lines after it run when its answer is in.
        homeFragment.viewLifecycleOwner.lifecycleScope.launch {

        location?.let {

            val latitude = it.latitude
            val longitude = it.longitude

            val geocoder = android.location.Geocoder(
                homeFragment.requireContext(),
                Locale.ENGLISH
            )

            // Any lookup failure falls back to "Unknown" for all three parts, and the label and
            // the saved location stay as they were.
            val (cityName, stateName, areaName) = try {

                val addressList = withContext(Dispatchers.IO) { geocoder.getFromLocation(latitude, longitude, 1) }

                if (!addressList.isNullOrEmpty()) {

                    // Missing address parts become empty strings, so the model never holds null
                    // text.
                    val city = addressList[0].locality ?: ""
                    val state = addressList[0].adminArea ?: ""
                    val country = addressList[0].countryName ?: ""
                    val area = addressList[0].subLocality ?: ""
                    val locationModel = LocationModel().apply {
                        this.city = city
                        this.state = state
                        this.country = country
                        this.latitude = latitude
                        this.longitude = longitude
                        this.area = area
                        this.area_id = ""
                    }

                    homeFragment.binding.txtLocation.text = homeFragment.formatLocation(locationModel)

                    Global.saveLocation(locationModel)

                    Triple(city, state, area)
                } else {
                    Triple("Unknown", "Unknown", "Unknown")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Triple("Unknown", "Unknown", "Unknown")
            }

        } ?: Toast.makeText(
            homeFragment.requireContext(),
            "Unable to fetch location",
            Toast.LENGTH_SHORT
        ).show()

        // This touches views and may show a dialog, so it runs on the UI thread. Logged-in users
        // and guests alike clear cached data and reload the banners, categories and items.
        homeFragment.requireActivity().runOnUiThread {

            homeFragment.clearItemsData()

            homeFragment.loadBannerAndCategories()

            // Checks isShowing first so that a second dialog is not opened over one already
            // showing.
            if (!Global.loadingDialog.isShowing) showLoadingDialog(homeFragment.requireActivity())
        }
        }
    }
}
