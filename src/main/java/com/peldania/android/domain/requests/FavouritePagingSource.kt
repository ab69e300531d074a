/*
 * Supplies Paging with pages of SectionData favourites, fetching one page number per load from
 * ApiClient.api.getFavouriteItems. load maps the response's inner data list into the page and
 * computes prevKey and nextKey from the requested key and the response's last_page. getRefreshKey
 * maps the anchor position back to a page key for refreshes.
 */
package com.peldania.android.domain.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.peldania.android.data.remote.ApiClient
import com.peldania.android.data.remote.ApiInterface
import com.peldania.android.domain.model.SectionData

/**
 * Page numbering starts at 1, and a null key falls back to this first page.
 */
private const val STARTING_PAGE_INDEX = 1

class FavouritePagingSource(val apiInterface: ApiInterface): PagingSource<Int,SectionData>() {
    override fun getRefreshKey(state: PagingState<Int, SectionData>): Int? {
        // For example, an anchor page with prevKey 1 gives 2, and a first page with nextKey 2
        // gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            //here we can either return null or invoke refresh and return either prevKey or nextKey with respect to anchorPage
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }


    // Passes the item through unchanged
    private fun setData(
        apiItem: SectionData, currentpage: Int, listpage: Int
    ): SectionData?{
        currentpage.toString()
        listpage.toString()
        return apiItem
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SectionData> {
        val position = params.key ?: STARTING_PAGE_INDEX
        val apiQuery = params.loadSize
        return try {
            // If the body is missing, !! throws, and the exception comes back as LoadResult.Error.
            val response = ApiClient.api.getFavouriteItems(position)
            val repos = response.body()!!.data.data.map { setData(  it, response.body()!!.data.current_page,position)!!  }

            val plus = position + 1
            var nextKeyIn: Int? = null
            // Only pages up to last_page get a nextKey; with last_page 5, page 5 ends appending.
            if (plus <= response.body()!!.data.last_page){
                nextKeyIn = plus
            }else{
                nextKeyIn = null
            }

            var nextKeyByPrevKey: Int? = null
            // The first page has no prevKey, while page 3 points back to 2.
            if (position == STARTING_PAGE_INDEX){
                nextKeyByPrevKey = null
            }else{
                nextKeyByPrevKey = position - 1
            }

            LoadResult.Page(
                data = repos,
                prevKey = nextKeyByPrevKey,
                nextKey = nextKeyIn
            )

        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

}
