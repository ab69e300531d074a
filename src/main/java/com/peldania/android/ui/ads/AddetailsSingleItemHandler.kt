/*
 * Loads a fetched ad into Addetails. On a success with error false and code 200, the first item
 * becomes adData, is shown and observed, and is drawn on the map if the map is ready. Any other
 * success shows the server message and closes the screen.
 */
package com.peldania.android.ui.ads

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.SingleItemResponse
import com.peldania.android.utils.Global

fun handleSingleItemResponse(response: ApiResponse<SingleItemResponse>, activity: Addetails) {
    when(response){
        is ApiResponse.Error -> {
            Global.showToast(activity,response.message)
        }
        is ApiResponse.Success -> {
            val data = response.data
            if (data.error == false&&data.code==200){
                // An empty list leaves the screen as it was.
                if (data.data.isNotEmpty()){
                    activity.adData = data.data[0]
                    activity.populateData(activity.adData)
                    activity.observeItemData(activity.adData)
                    if (activity.mapReady) {
                        activity.showLocationOnMap(activity.googleMap)
                    }
                }
            }else{
                Global.showToast(activity,response.data.message)
                activity.finish()
            }
        }
        else -> {}
    }
}
