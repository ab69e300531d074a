/*
 * Supplies Paging with pages of BlogsList items, asking ApiClient.api.getBlogs for one page number
 * per load. load turns the requested key into a request, passes each item of the response's inner
 * data list through setData, and derives the neighbouring keys from the key and the response's
 * last_page. getRefreshKey chooses the key to reload from when the list is refreshed.
 */
package com.peldania.android.domain.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.peldania.android.data.remote.ApiClient
import com.peldania.android.data.remote.ApiInterface
import com.peldania.android.domain.model.BlogsList
import com.peldania.android.domain.model.BlogsModelData

/**
 * Pages are numbered from 1. A null key loads this page, and this page gets no previous key.
 */
private const val STARTING_PAGE_INDEX = 1

class BlogingPagingSource(
    val apiInterface: ApiInterface
): PagingSource<Int, BlogsList>() {
    override fun getRefreshKey(state: PagingState<Int, BlogsList>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // This recovers the anchor page's own key. For example, prevKey 2 gives 3, and with no
            // prevKey, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    // Passes the item through unchanged
    private fun setData(
        data: BlogsModelData,
        apiItem: BlogsList, currentpage: Int, listpage: Int
    ): BlogsList?{
        currentpage.toString()
        listpage.toString()
        return apiItem
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlogsList> {
        val position = params.key ?: STARTING_PAGE_INDEX
        val apiQuery = params.loadSize
        return try {
            val response = ApiClient.api.getBlogs(position)
            // A null body makes !! throw, and the catch below returns that as LoadResult.Error.
            val repos = response.body()!!.data.data.map { setData(response.body()!!.data,
                it, response.body()!!.data.current_page,position)!!  }

            val plus = position + 1
            var nextKeyIn: Int? = null
            // For example, position 3 with last_page 3 gives plus 4, so nextKey stays null and
            // appending stops.
            if (plus <= response.body()!!.data.last_page){
                nextKeyIn = plus
            }else{
                nextKeyIn = null
            }

            var nextKeyByPrevKey: Int? = null
            // Page 1 gets no previous key, which stops prepending; page 4 gets prevKey 3.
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
