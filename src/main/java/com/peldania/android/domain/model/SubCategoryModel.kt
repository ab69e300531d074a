/*
 * Parcelable wrapper pairing CategoriesListData with a code, error flag, nullable Messagecategory
 * and self_category text.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubCategoryModel(
    val code: Int,
    val data: CategoriesListData,
    val error: Boolean,
    val message: Messagecategory?,
    val self_category: String
) : Parcelable
