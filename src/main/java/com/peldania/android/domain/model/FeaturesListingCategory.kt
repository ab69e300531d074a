/*
 * Immutable, Parcelable category record with an id, image, name and translated_name, all nullable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesListingCategory(
    val id: Int?,
    val image: String?,
    val name: String?,
    val translated_name: String?
) : Parcelable
