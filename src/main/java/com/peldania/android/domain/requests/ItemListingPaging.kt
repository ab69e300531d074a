/*
 * Supplies pages of SectionData to Android Paging by calling ApiClient.api.getItems with the map
 * passed to the constructor. load writes the requested page number into that map, fetches, and
 * works out the neighbouring keys from the response's last_page. getRefreshKey picks the page to
 * restart from after the data is invalidated. Any exception, including a missing response body,
 * becomes LoadResult.Error.
 */
package com.peldania.android.domain.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.peldania.android.data.remote.ApiClient
import com.peldania.android.data.remote.ApiInterface
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global

class ItemListingPaging(
    val apiInterface: ApiInterface,
    val itemsDataRequest: HashMap<String, Any>
): PagingSource<Int, SectionData>() {

    /**
     * Uses the page nearest the anchor: its prevKey plus one, or else its nextKey minus one. For
     * example, prevKey 2 gives 3, and a first page with prevKey null and nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SectionData>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    /**
     * Builds a new map from the cached location, adding each text field only when it is non-empty
     * and each coordinate only when it is non-null. With no cached location the map holds only
     * page.
     */
    private fun passingRequest(page:Int):HashMap<String,Any>{
        val requestData = HashMap<String, Any>()

        val location: LocationModel? = Global.getCachedLocation()
        location?.city?.takeIf { it.isNotEmpty() }?.let { requestData["city"] = it }
        location?.state?.takeIf { it.isNotEmpty() }?.let { requestData["state"] = it }
        location?.country?.takeIf { it.isNotEmpty() }?.let { requestData["country"] = it }
        location?.area_id?.takeIf { it.isNotEmpty() }?.let { requestData["areaId"] = it }
        location?.latitude?.let { requestData["latitude"] = it }
        location?.longitude?.let { requestData["longitude"] = it }
        requestData["page"] = page

        return requestData
    }

    private fun setData(
        apiItem: SectionData,
        page: Int
    ): SectionData {
        page.toString()
        return apiItem
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SectionData> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val currentPage = params.key ?: 1
            val pageSize = params.loadSize
            // Overwrites page in the constructor's map itself, so every load changes the caller's
            // map.
            itemsDataRequest["page"] = currentPage

            val itemsDataResponse = ApiClient.api.getItems(itemsDataRequest)
            val results =
                itemsDataResponse.body()
            // A null body throws here, and the catch below returns it as LoadResult.Error.
            val rawList = results!!.data.data
                .map { apiItem ->
                    setData(apiItem, results.data.current_page)
                }
            val prevKey = if (currentPage == 1) null else currentPage - 1
            // Paging stops at the server's last_page: page 3 of 3 gives null, and page 2 of 3
            // gives 3.
            val nextKey = if (currentPage < results.data.last_page) currentPage + 1 else null

            LoadResult.Page(
                data = rawList,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
