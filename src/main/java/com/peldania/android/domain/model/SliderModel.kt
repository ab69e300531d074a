/*
 * Holds one immutable slider record with no behaviour of its own; being a data class, it gets
 * equality, hashing, copy and toString over every constructor property.
 */
package com.peldania.android.domain.model

/**
 * Properties typed Any are non-null but take a value of any type, so readers must check or cast
 * before use.
 */
data class SliderModel(
    val address: String,
    val all_category_ids: String,
    val area_id: Any,
    val category_id: Int,
    val city: String,
    val clicks: Int,
    val contact: String,
    val country: String,
    val created_at: String,
    val deleted_at: Any,
    val description: String,
    val expiry_date: Any,
    val id: Int,
    val image: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val parent_category_id: Int,
    val price: Double,
    val rejected_reason: String,
    val sequence: Int,
    val show_only_to_premium: Int,
    val slug: String,
    val sold_to: Any,
    val state: String,
    val status: String,
    val subcategories_count: Int,
    val translated_name: String,
    val updated_at: String,
    val user_id: Int,
    val user_purchased_package_id: Any,
    val video_link: Any,
    val watermark_image: Any
)
