/*
 * Gives Pager a new ItemPagingSource on every invoke, all sharing the same paramMap instance.
 */
package com.peldania.android.domain.viewmodel

import androidx.paging.PagingSource

import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.requests.ItemPagingSource

class VerticalItemsPagingSourceFactory(private val paramMap:HashMap<String,Any>) : () -> PagingSource<Int, SectionData> {
    override fun invoke(): PagingSource<Int, SectionData> {
        return ItemPagingSource(paramMap)
    }

}
