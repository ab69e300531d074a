/*
 * Parcelable record pairing a user_id with an item_id, plus its id and timestamp strings.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesListingFavourite(
    val created_at: String?,
    val id: Int?,
    val item_id: Int?,
    val updated_at: String?,
    val user_id: Int?
    ): Parcelable
