/*
 * Extension that lets a flow builder forward a paged SectionData stream from a Pager using 16-item
 * pages over sources built from paramMap.
 */
package com.peldania.android.domain.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.peldania.android.domain.model.SectionData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<PagingData<SectionData>>.emitItemPages(paramMap: HashMap<String, Any>){
    // Suspends while forwarding every PagingData the pager emits.
    emitAll(
        Pager(
            PagingConfig(pageSize = 16),
            pagingSourceFactory = VerticalItemsPagingSourceFactory(paramMap)
        ).flow
    )
}
