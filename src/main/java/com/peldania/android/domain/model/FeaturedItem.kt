/*
 * Immutable record of item_id, package_id and start and end date strings, where every field is
 * nullable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedItem(
    val created_at: String?,
    val end_date: String?,
    val id: Int?,
    val item_id: Int?,
    val package_id: Int?,
    val start_date: String?,
    val updated_at: String?,
    val user_purchased_package_id: Int?
) : Parcelable
