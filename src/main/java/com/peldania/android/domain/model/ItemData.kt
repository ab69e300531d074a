/*
 * Holds a list of SectionData with page numbers, page URLs and counts, and every field is
 * non-null.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
data class ItemData(
    val current_page: Int,
    val data: List<SectionData>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: String,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
):Parcelable
