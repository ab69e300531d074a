/*
 * Handles clicks on the location selection screen by action code: 0 closes it, 1 resets the
 * distance seek bar to zero, and any other value confirms the chosen point. Confirming
 * reverse-geocodes the activity's selected coordinates on the IO dispatcher inside the activity's
 * lifecycle scope. It then saves the activity's location model, opens the home screen and
 * finishes.
 */
package com.peldania.android.ui.location

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationSelectionClickListener(val locationSelectionActivity: LocationSelectionActivity, val action : Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> {
                locationSelectionActivity.finish()
            }
            1 ->{
                locationSelectionActivity.binding.distanceSeekBar.progress = 0
            }
            else -> {
                // selectedLatLng is a lateinit that stays unset until a point is chosen, and
                // reading it earlier throws; the exception becomes null, so a confirm click
                // without a point does nothing.
                val selectedPoint = try { locationSelectionActivity.selectedLatLng } catch (e: UninitializedPropertyAccessException) { null }
                // The lookup runs off the main thread, and the lines after it run when its answer is in.
                locationSelectionActivity.lifecycleScope.launch {
                selectedPoint?.let { latLng ->
                    // A failed lookup saves nothing (the model would be stale), and the screen stays open.
                    if (withContext(Dispatchers.IO) { locationSelectionActivity.reverseGeocode(locationSelectionActivity, latLng.latitude, latLng.longitude) }.second == null) {
                        Toast.makeText(locationSelectionActivity, "Unable to fetch location", Toast.LENGTH_SHORT).show()
                        return@let
                    }
                    Global.saveLocation(locationSelectionActivity.locationModel)
                    locationSelectionActivity.startActivity(Intent(locationSelectionActivity, HomeScreen::class.java).putExtra("intetype","updateLocation"))
                    locationSelectionActivity.finish()
                }
                }
            }
        }
    }
}
