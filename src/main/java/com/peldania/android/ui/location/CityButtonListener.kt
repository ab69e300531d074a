/*
 * Handles clicks on the city screen according to the action code fixed at construction: 0 closes
 * the screen, 1 picks the whole selected state as the location, and any other value forwards the
 * click to the country row's name text.
 */
package com.peldania.android.ui.location

import android.content.Intent
import android.view.View
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global

class CityButtonListener(private val cityActivity: CityActivity,private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            DEFAULT_STATUS -> {
                cityActivity.finish()
            }
            1 -> {
                // City, area and both coordinates are left blank or zero, so the chosen location
                // covers the whole state within the activity's country.
                val createdLocation = LocationModel().apply {
                    country = cityActivity.countryName
                    state = cityActivity.stateName
                    city = ""
                    latitude = 0.0
                    longitude = 0.0
                    area = ""
                }
                // Only a "filter" origin passes the location along in the intent; every other
                // origin saves it through Global first, so HomeScreen receives just the
                // "updateLocation" marker.
                if (cityActivity.from == "filter") {
                    cityActivity.startActivity(
                        Intent(
                            cityActivity, FilterActivity::class.java
                        ).putExtra("intetype", "updateLocation").putExtra(
                            "locationModel",
                            createdLocation
                        )
                    )
                } else {
                    Global.saveLocation(createdLocation)
                    cityActivity.startActivity(
                        Intent(
                            cityActivity,
                            HomeScreen::class.java
                        ).putExtra("intetype", "updateLocation")
                    )
                }
                // Finishing after starting the next screen removes the city screen from the back
                // stack, whichever branch ran.
                cityActivity.finish()
            }
            else -> {
                cityActivity.binding.countryItem.nameText.performClick()
            }
        }
    }
    companion object {
        private const val DEFAULT_STATUS = 0
    }
}
