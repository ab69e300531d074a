/*
 * Holds one category record with its counts, ordering sequence and nested subcategories, made
 * Parcelable through the Parcelize plugin so it can be written to a Parcel.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesListData(
    var all_items_count: Int,
    var created_at: String?,
    var description: String?,
    var id: Int,
    var image: String?,
    var name: String?,
    var parent_category_id: String?,
    var sequence: Int,
    var slug: String?,
    var status: Int,
    var subcategories: List<Subcategory>?,
    var subcategories_count: Int,
    var translated_name: String?,
    var updated_at: String?,
    var viewType: Int = 1
) : Parcelable {
    /**
     * Blank record: zero numbers, empty strings, null subcategories, and viewType 1 to match the
     * primary default.
     */
    constructor() : this(0, "", "", 0, "", "", "", 0, "", 0, null, 0, "", "", 1)
}
