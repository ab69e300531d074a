/*
 * Feeds SectionData pages to Android Paging from ApiClient.api.getItems, using newParams as the
 * request map for every call. Each load stores the page key in newParams before fetching, then
 * sets prevKey and nextKey from the page number and the response's last_page. getRefreshKey
 * chooses where to resume after invalidation, and failures come back as LoadResult.Error.
 */
package com.peldania.android.domain.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.peldania.android.data.remote.ApiClient
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global

class ItemPagingSource(
    val newParams: HashMap<String, Any>
) : PagingSource<Int, SectionData>() {

    /**
     * Resumes at the page closest to the anchor position. For example, prevKey 4 gives 5, and with
     * no prevKey, nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SectionData>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    /**
     * Collects the non-empty cached location fields and the non-null coordinates, plus page, into
     * a new map.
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
            // Page 1 is used for the initial load, when Paging supplies no key.
            val pageToLoad = params.key ?: 1 // Determine the current page
            val loadParameters = params.loadSize
            // newParams is changed in place, so its page entry always holds the last page
            // requested.
            newParams["page"] = pageToLoad

            val itemsDataResponse = ApiClient.api.getItems(newParams)
            // The !! turns a missing body into an exception, which the catch reports as
            // LoadResult.Error.
            val resultData = itemsDataResponse.body()!!
            val rawList = resultData.data.data
                .map { apiItem ->
                    setData(apiItem = apiItem, page = resultData.data.current_page)
                }

            // Page 1 has no previous key, so Paging never loads backward past it.
            val prevKey = if (pageToLoad == 1) null else pageToLoad - 1
            // With last_page 5, page 4 gives nextKey 5, and page 5 gives null, which ends the
            // list.
            val nextKey = if (pageToLoad < resultData.data.last_page) pageToLoad + 1 else null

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
