/*
 * Fills the similar-ads list of Addetails from a related items response. On a Success with error
 * false and code 200, the returned items are appended to the activity's relatedItems list. A new
 * RelatedAdListAdapter over that list is then set on similarList. An Error shows its message.
 */
package com.peldania.android.ui.ads

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.ItemsDataResponse
import com.peldania.android.ui.home.adapter.RelatedAdListAdapter
import com.peldania.android.utils.Global

/**
 * Handles the related items response observed by Addetails.
 */
internal class ItemsResponseHandler(
    private val activity: Addetails
) : suspend (ApiResponse<ItemsDataResponse>) -> Unit {

    override suspend fun invoke(apiResponse: ApiResponse<ItemsDataResponse>) {
        when (val response = apiResponse) {
            is ApiResponse.Success -> {
                val responseData = response.data
                if (!responseData.error && responseData.code == 200) {
                    // addAll appends rather than replaces, so a second successful response puts
                    // its items after the first; relatedItems must already be non-null or the !!
                    // throws.
                    activity.relatedItems!!.addAll(responseData.data.data)
                    val adapter = RelatedAdListAdapter(
                        activity,
                        activity.relatedItems!!,
                        AddetailsRelatedItemClickListener(activity, responseData)
                    )
                    activity.binding.similarList.adapter = adapter
                }
            }

            is ApiResponse.Error -> {
                Global.showToast(activity, (response).message)
            }

            else -> {

            }
        }
    }
}
