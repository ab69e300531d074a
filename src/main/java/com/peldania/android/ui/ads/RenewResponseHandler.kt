/*
 * Acts on the result of renewing an ad from Addetails and dismisses the loading dialog on every
 * outcome. A successful body (error false, code 200) sends the user to HomeScreen with goto set to
 * myad and finishes this screen. A failed body opens PackageListActivity with the ad's category
 * and location when no active package is reported. Otherwise it shows the server message, and an
 * Error shows its message.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.RenewResoponse
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.profile.PackageListActivity
import com.peldania.android.utils.Global

/**
 * Handles the renew ad response observed by Addetails.
 */
internal class RenewResponseHandler(
    private val activity: Addetails,
    private val sectionData: SectionData?
) : suspend (ApiResponse<RenewResoponse>) -> Unit {

    override suspend fun invoke(response: ApiResponse<RenewResoponse>) {
        when (response) {
            is ApiResponse.Success -> {
                Global.dismissLoadingDialog()
                if (!response.data.error && response.data.code == 200) {
                    val intent = Intent(activity, HomeScreen::class.java)
                    intent.putExtra("goto", "myad")
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    // The nested data object is read only when the body reports failure; its
                    // activePackage flag decides between opening the package list and showing a
                    // toast.
                    if (!response.data.data.activePackage) {
                        val intent = Intent(activity, PackageListActivity::class.java)
                        // With a null sectionData, each of these extras is put with a null value.
                        intent.putExtra("catId", sectionData?.category_id)
                        intent.putExtra("catName", sectionData?.category?.name)
                        intent.putExtra("city", sectionData?.city)
                        intent.putExtra("country", sectionData?.country)
                        intent.putExtra("state", sectionData?.state)
                        // Unlike the success path, this screen is not finished, so going back from
                        // the package list returns here.
                        activity.startActivity(intent)
                    } else {
                        Global.showToast(activity, response.data.message)
                    }
                }
            }

            is ApiResponse.Error -> {
                Global.dismissLoadingDialog()
                Global.showToast(activity, (response).message)
            }

            else -> {
                Global.dismissLoadingDialog()
            }
        }
    }
}
