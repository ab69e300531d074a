/*
 * Holds one page of blog entries plus paging details: page numbers, item range, page size and
 * total.
 */
package com.peldania.android.domain.model

data class BlogsModelData(
    val current_page: Int,
    val data: List<BlogsList>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val links: List<BlogLink>,
    val next_page_url: Any,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
