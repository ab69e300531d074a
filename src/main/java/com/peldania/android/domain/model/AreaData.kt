/*
 * Holds one page of a paginated listing: its AreaList entries alongside page numbers, counts,
 * navigation URLs and AreaLink entries.
 */
package com.peldania.android.domain.model

data class AreaData(
    val current_page: Int,
    val data: List<AreaList>,
    val first_page_url: String,
    val from: Any,
    val last_page: Int,
    val last_page_url: String,
    val links: List<AreaLink>,
    val next_page_url: Any,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Any,
    val total: Int
)
