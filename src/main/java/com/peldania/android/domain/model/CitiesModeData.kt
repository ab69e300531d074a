/*
 * Models one page of city results: the entries in data, page numbers, the from–to item range, page
 * size, total count and navigation links.
 */
package com.peldania.android.domain.model

data class CitiesModeData(
    val current_page: Int,
    val `data`: List<CitiesModeDataList>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val links: List<CitiesLink>,
    val next_page_url: String,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
