/*
 * Describes one subcategory with its parent category id, item and subcategory counts, status,
 * names, image and timestamps.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildSubcategory(
    val approved_items_count: Int,
    val created_at: String?,
    val description: String?,
    val id: Int,
    val image: String?,
    val name: String?,
    val parent_category_id: Int,
    val sequence: String?,
    val slug: String?,
    val status: Int,
    val subcategories_count: Int,
    val translated_name: String?,
    val updated_at: String?
): Parcelable
