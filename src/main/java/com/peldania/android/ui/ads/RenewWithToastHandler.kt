/*
 * Handles an ad renewal result from Addetails and shows the server message in every Success case.
 * Each branch calls Global.dismissLoadingDialog first. With error false and code 200, it shows the
 * message, opens HomeScreen with goto set to myad and finishes. With any other body it shows the
 * message and, when activePackage is false, also opens PackageListActivity with the ad's category
 * and location.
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
 * Handles a renew ad response observed by Addetails, always showing the response message.
 */
internal class RenewWithToastHandler(
    private val activity: Addetails,
    private val sectionData: SectionData?
) : suspend (ApiResponse<RenewResoponse>) -> Unit {

    override suspend fun invoke(response: ApiResponse<RenewResoponse>) {
        when (response) {
            is ApiResponse.Success -> {
                Global.dismissLoadingDialog()
                if (!response.data.error && response.data.code == 200) {
                    Global.showToast(activity, response.data.message)
                    val intent = Intent(activity, HomeScreen::class.java)
                    intent.putExtra("goto", "myad")
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    // Both flags come from the response body, and a false activePackage is the
                    // only case that leads to the package list.
                    if (!response.data.data.activePackage) {
                        val intent = Intent(activity, PackageListActivity::class.java)
                        // With a null sectionData, each of these extras is put with a null value.
                        intent.putExtra("catId", sectionData?.category_id)
                        intent.putExtra("catName", sectionData?.category?.name)
                        intent.putExtra("city", sectionData?.city)
                        intent.putExtra("country", sectionData?.country)
                        intent.putExtra("state", sectionData?.state)
                        activity.startActivity(intent)
                    }
                    // This toast runs in both failure cases, after startActivity when there is no
                    // active package, and this screen stays open either way.
                    Global.showToast(activity, response.data.message)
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
