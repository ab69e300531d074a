/*
 * Handles the reply to an ad update. Every branch closes the loading dialog, and a success shows
 * the server message. Only error false with code 200 sends the user to HomeScreen with goto set to
 * myad, and this function does not finish the detail screen.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global

fun handleUpdateItemResponse(response: ApiResponse<CommonSuccess>, activity: Addetails) {
    when (response) {
        is ApiResponse.Success -> {
            Global.dismissLoadingDialog()
            Global.showToast(activity,response.data.message)
            if (response.data.error == false&&response.data.code==200) {
                val intent = Intent(activity, HomeScreen::class.java)
                intent.putExtra("goto", "myad")
                activity.startActivity(intent)
            }
        }
        is ApiResponse.Error -> {
            Global.dismissLoadingDialog()
            Global.showToast(activity,response.message)
        }
        else -> {
            Global.dismissLoadingDialog()
        }
    }
}
