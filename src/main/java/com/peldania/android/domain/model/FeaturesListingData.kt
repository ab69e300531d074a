/*
 * Parcelable model of one listing section: its text fields, price bounds, ordering and section
 * entries.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class FeaturesListingData(
    val created_at: String?,
    val description: String?,
    val filter: String?,
    val id: Int?,
    val max_price: Int?,
    val min_price: Int?,
    val section_data:ArrayList<SectionData?>,
    val sequence: Int?,
    val slug: String?,
    val style: String?,
    val title: String?,
    val total_data: Int?,
    val updated_at: String?,
    val value: String?
): Parcelable
