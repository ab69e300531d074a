/*
 * Handles the like or follow request result. An error shows its message as a toast. A success
 * reads data.error but changes no UI state.
 */
package com.peldania.android.ui.home

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.FollowerFollowingRes
import com.peldania.android.utils.Global

class HomeLikeStateHandler(private val homeFragment: HomeFragment) :
    suspend (ApiResponse<FollowerFollowingRes>) -> Unit {
    override suspend fun invoke(value: ApiResponse<FollowerFollowingRes>) {
        if (value is ApiResponse.Success) {
            value.data.error
        } else if (value is ApiResponse.Error) {
            // requireContext throws if the fragment is detached by the time the result arrives.
            Global.showToast(
                homeFragment.requireContext(),
                value.message
            )
        }
    }
}
