/*
 * Parcelable record tying a value to a custom field and an item by id, keeping its timestamps as
 * strings.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesListingCustomFieldValue(

    val created_at: String?,
    val custom_field_id: Int?,
    val id: Int?,
    val item_id: Int?,
    val updated_at: String?,
) : Parcelable
