/*
 * Handles the featured-listings result. When error is false, code is 200 and the list is
 * non-empty, the listings are appended to itemList and a featured adapter is built. An empty or
 * null list sets the adapter to null. Afterwards the items page at currentPage is loaded, which
 * continues the chain the categories handler started. An Error result only shows a toast and loads
 * no page.
 */
package com.peldania.android.ui.home

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.FeaturesListingModelResponse
import com.peldania.android.ui.home.adapter.FeaturedHomeAdapter
import com.peldania.android.utils.Global

class HomeFeaturedStateHandler(private val homeFragment: HomeFragment) :
    suspend (ApiResponse<FeaturesListingModelResponse>) -> Unit {
    override suspend fun invoke(value: ApiResponse<FeaturesListingModelResponse>) {
        if (value is ApiResponse.Success) {
            val featuredAdResponse = value.data
            try {
                if (featuredAdResponse.error == false) {
                    if (featuredAdResponse.code == 200) {
                        if (featuredAdResponse.data != null && !featuredAdResponse.data.isEmpty() && featuredAdResponse.data.size > 0) {
                            featuredAdResponse.data?.size

                            // addAll appends, so items from earlier responses stay in itemList.
                            homeFragment.itemList!!.addAll(featuredAdResponse.data!!)
                            homeFragment.featuredAdapter = FeaturedHomeAdapter(
                                homeFragment.requireActivity(),
                                featuredAdResponse.data,
                                FeaturedClickListener(homeFragment, featuredAdResponse)
                            )
                        } else {
                            // An empty list clears any adapter left from an earlier response.
                            homeFragment.featuredAdapter = null
                        }
                    }
                }
                // This also runs when error is true or the code is not 200, so paging goes on
                // without featured items.
                homeFragment.loadItemsPage(homeFragment.currentPage)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (value is ApiResponse.Error) {
            Global.showToast(
                homeFragment.requireActivity(),
                value.message
            )
        }
    }
}
