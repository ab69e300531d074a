/*
 * Applies a like-toggle reply to the detail screen. A success without error flags the screen to
 * reload its list and flips sectionData's is_liked together with the heart icon. An Error only
 * shows a toast.
 */
package com.peldania.android.ui.ads

import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.FollowerFollowingRes
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global

fun handleManageLikeResponse(response: ApiResponse<FollowerFollowingRes>, activity: Addetails, sectionData: SectionData?) {
    when (response) {
        is ApiResponse.Success -> {
            if (response.data.error==false) {
                activity.reloadList = true
                // The stored flag decides the new state, not the reply: true becomes false with
                // the empty icon, and anything else becomes filled.
                if (sectionData?.is_liked == true) {
                    sectionData.is_liked=false
                    activity.binding.likebtn.setImageResource(R.drawable.like)
                } else {
                    activity.binding.likebtn.setImageResource(R.drawable.like_fill)
                    sectionData?.is_liked=true
                }
            }
        }
        is ApiResponse.Error -> {
            Global.showToast(activity,response.message)
        }
        else -> {
        }
    }
}
