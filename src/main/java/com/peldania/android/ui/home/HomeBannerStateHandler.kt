/*
 * Turns a banner API response into the shared bannerAdapter that HomeItemsStateHandler later puts
 * at the top of the home list. A successful, error-free response with banners builds a
 * BannerSectionAdapter. A flagged error or an empty list sets it to null, so no banner section is
 * added. On an API error only a toast is shown, and bannerAdapter keeps its earlier value; Loading
 * does nothing.
 */
package com.peldania.android.ui.home

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.SliderBannerResponse
import com.peldania.android.ui.home.adapter.BannerSectionAdapter
import com.peldania.android.utils.Global.showToast

class HomeBannerStateHandler(
    private val homeFragment: HomeFragment,
    private val response: ApiResponse<SliderBannerResponse>
) {
    suspend fun handle() {
        when (response) {

            is ApiResponse.Success -> {


                val bannerResponse = response.data

                if (!bannerResponse.error) {

                    if (!bannerResponse.data.isNullOrEmpty()) {

                        bannerAdapter =
                            BannerSectionAdapter(homeFragment.requireActivity(), bannerResponse.data)

                    }
                    else bannerAdapter = null
                }
                else {

                    bannerAdapter = null
                }
            }

            is ApiResponse.Error -> {

                showToast(homeFragment.requireActivity(), response.message)
            }

            ApiResponse.Loading -> Unit
        }
    }
}
