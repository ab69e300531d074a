/*
 * One parcelable page of ad entries with its page numbers and totals.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyAdResponseData(
    val current_page: Int,
    val data: List<SectionData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
) : Parcelable
