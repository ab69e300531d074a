/*
 * Handles the reply to a make-featured request for the ad shown in Addetails. Every branch first
 * closes the loading dialog. On success the server message is shown as a toast. The app then
 * either opens the boosted-ads list and finishes the detail screen, or opens the package list for
 * the ad's category and location when the server reports an error or a code other than 200.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.ui.profile.MyBoostAds
import com.peldania.android.ui.profile.PackageListActivity
import com.peldania.android.utils.Global
import com.peldania.android.domain.model.SectionData

fun handleMakeFeaturedResponse(response: ApiResponse<CommonSuccess>, activity: Addetails, sectionData: SectionData?) {
    when (response) {
        is ApiResponse.Success -> {
            Global.dismissLoadingDialog()
            Global.showToast(activity,response.data.message)
            // error must be exactly false, so a null error counts as failure and leads to the
            // package list.
            if (response.data.error == false && response.data.code == 200) {
                activity.startActivity(Intent(activity, MyBoostAds::class.java))
                activity. finish()
            }else{
                val intent = Intent(activity, PackageListActivity::class.java)
                // Each of these extras is null when sectionData is null.
                intent.putExtra("catId", sectionData?.category_id)
                intent.putExtra("catName", sectionData?.category?.name)
                intent.putExtra("city", sectionData?.city)
                intent.putExtra("country", sectionData?.country)
                intent.putExtra("state", sectionData?.state)
                activity. startActivity(intent)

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
