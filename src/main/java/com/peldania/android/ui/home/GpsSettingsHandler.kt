/*
 * Called with a location settings response, it moves straight on to asking the fragment for
 * location permission.
 */
package com.peldania.android.ui.home

import com.google.android.gms.location.LocationSettingsResponse

class GpsSettingsHandler(
    private val homeFragment: HomeFragment
) : Function1<LocationSettingsResponse, Unit> {

    override fun invoke(response: LocationSettingsResponse) {
        homeFragment.requestLocationPermission()
    }
}
