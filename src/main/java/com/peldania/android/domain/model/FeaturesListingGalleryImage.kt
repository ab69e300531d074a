/*
 * Parcelable record of one image string tied to an item_id; every field is nullable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesListingGalleryImage(
    val id: Int?,
    val image: String?,
    val item_id: Int?
): Parcelable
