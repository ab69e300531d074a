/*
 * Handles clicks on the state screen by action code: 0 picks the whole country, 1 forwards the
 * click to the country row's root layout, and any other value closes the screen.
 */
package com.peldania.android.ui.location

import android.content.Intent
import android.view.View
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global

class StateActivityClickListener(val stateActivity : StateActivity, val action : Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> {
                // Select the whole country, without a state or city
                val locationModel = LocationModel().apply {
                    city = ""
                    state = ""
                    country = stateActivity.countryName
                    latitude = 0.0
                    longitude= 0.0
                    area = ""
                }
                // When the screen was opened from the filter screen, the model goes back to
                // FilterActivity as an extra and is not saved globally. Otherwise it is saved, and
                // the home screen opens.
                if (stateActivity.fromScreen.equals("filter")){
                    stateActivity.startActivity(Intent(stateActivity, FilterActivity::class.java).putExtra("intetype","updateLocation").putExtra("locationModel", locationModel))
                }else{
                    Global.saveLocation(locationModel)
                    stateActivity.startActivity(Intent(stateActivity, HomeScreen::class.java).putExtra("intetype","updateLocation"))
                }
                stateActivity.finish()
            }
            1 -> {
                stateActivity.binding.countryItem.rootLayout.performClick()
            }
            else -> {
                stateActivity.finish()
            }
        }


    }
}
