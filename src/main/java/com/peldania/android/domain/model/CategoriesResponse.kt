/*
 * Wraps a categories result with a code, error flag, nullable data and message.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesResponse(
    val code: Int,
    val data: CategoriesData?,
    val error: Boolean,
    val message: Messagecategory?,
    val self_category: String
) : Parcelable {
    /**
     * Empty instance: code 0, no error, null data and message.
     */
    constructor() : this(0, null, false, null, "")
}
