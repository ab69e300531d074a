/*
 * Parcelable page of categories with paging details, so it can be passed between Android
 * components.
 */
package com.peldania.android.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesData(
    val current_page: Int?,
    var data: ArrayList<CategoriesListData>?,
    val first_page_url: String?,
    val from: Int,
    val last_page: Int,
    val last_page_url: String?,
    val links: ArrayList<LinkCategory>?,
    val next_page_url: String?,
    val path: String?,
    val per_page: Int,
    val prev_page_url: String?,
    val to: Int,
    val total: Int
):Parcelable{
    /**
     * Builds an empty placeholder: zero numbers, empty strings and null for the data and links
     * lists.
     */
    constructor() : this(0, null, "", 0, 0, "", null, "", "", 0, "", 0, 0)
}
