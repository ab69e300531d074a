/*
 * Handles clicks on the country list screen, with the action value given at construction choosing
 * the behaviour: 0 goes back, 1 checks the device location settings through the Play services
 * settings client, and any other value opens the location selection screen for an update. The
 * settings check shows a loading dialog, and each of its success and failure callbacks dismisses
 * it before going on.
 */
package com.peldania.android.ui.location

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.gms.common.api.ResolvableApiException
import com.peldania.android.utils.Global
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class CountryListClickListener(val countryList: CountryList, val action : Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> {
                countryList.onBackPressedDispatcher.onBackPressed()
            }
            1 ->{
                Global.showLoadingDialog(countryList)
                // Ask the user to turn on location services if they are off
                val request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                val builder = LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(true)
                val task = LocationServices.getSettingsClient(countryList).checkLocationSettings(builder.build())
                task.addOnSuccessListener { response ->
                    Global.dismissLoadingDialog()
                    // The settings are already satisfied, so the response goes to the screen's GPS
                    // callback, which is built fresh for each success.
                    CountryList.CheckAndPromptEnableGpsCallback(countryList).invoke(response)
                }
                // Settings that can be fixed are offered to the user through the system dialog.
                task.addOnFailureListener { e ->
                    Global.dismissLoadingDialog()
                    // The dialog's outcome comes back to countryList's activity-result handling
                    // under request code 1001.
                    if (e is ResolvableApiException) e.startResolutionForResult(countryList, 1001)
                    else Toast.makeText(countryList, e.localizedMessage ?: "Location settings could not be checked", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                countryList.startActivity(Intent(countryList, LocationSelectionActivity::class.java).putExtra("intetype","updateLocation"))
            }
        }
    }
}
