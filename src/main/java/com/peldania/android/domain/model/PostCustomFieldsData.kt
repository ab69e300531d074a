/*
 * Describes one custom field with its type, length bounds, required flag and list of values, and
 * is Parcelable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostCustomFieldsData(
    val id: Int,
    val image: String,
    val max_length: Int,
    val min_length: Int,
    val name: String,
    val required: Int,
    val status: Int,
    val type: String,
    val values: List<String>
) : Parcelable {
    /**
     * The no-argument constructor fills in zeros, empty strings and an empty list, so a blank
     * instance holds no nulls.
     */
    constructor() : this(0, "", 0, 0, "", 0, 0, "", emptyList())
}
