/*
 * Bundles five mutable category strings, each defaulting to empty, into one Parcelable value.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditemIntentModel(
    var childCateId: String = "",
    var categoriesId: String = "",
    var parentCategory: String = "",
    var subCategory: String = "",
    var childCategory: String = "",
) : Parcelable
