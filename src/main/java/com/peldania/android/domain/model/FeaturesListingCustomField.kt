/*
 * Parcelable data holder for one listing custom field, nesting an optional
 * FeaturesListingCustomFieldValue; every property is nullable, so readers must handle absent data.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesListingCustomField(
    val custom_field_value: FeaturesListingCustomFieldValue?,
    val id: Int?,
    val image: String?,
    val max_length: Int?,
    val min_length: Int?,
    val name: String?,
    val required: Int?,
    val status: Int?,
    val type: String?,
    val value: List<String>?,
    val values: List<String>?,
) : Parcelable
