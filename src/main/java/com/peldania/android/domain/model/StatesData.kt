/*
 * Holds one page of state records with paging details: current and last page numbers, item range,
 * totals and navigation URLs.
 */
package com.peldania.android.domain.model

data class StatesData(
    val current_page: Int,
    val `data`: List<StatesDataList>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val links: List<Link>,
    val next_page_url: String,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
