/*
 * Describes one listed item as a single read-only record, nesting its category, user, custom
 * fields, favourites and gallery images as other model types.
 */
package com.peldania.android.domain.model

/**
 * As a data class, it gets value equality, hashCode, copy and componentN over all fields. Fields
 * typed Any must be cast before use, and is_purchased and show_only_to_premium are Int flags
 * rather than Boolean.
 */
data class ItemDataModel(
    val address: String,
    val all_category_ids: String,
    val area: Any,
    val area_id: Any,
    val category: Category,
    val category_id: Int,
    val city: String,
    val clicks: Int,
    val contact: String,
    val country: String,
    val created_at: String,
    val custom_fields: List<CustomField>,
    val deleted_at: Any,
    val description: String,
    val expiry_date: String,
    val favourites: List<Favourite>,
    val featured_items: List<Any>,
    val gallery_images: List<GalleryImage>,
    val id: Int,
    val image: String,
    val is_already_offered: Boolean,
    val is_already_reported: Boolean,
    val is_feature: Boolean,
    val is_liked: Boolean,
    val is_purchased: Int,
    val item_offers: List<Any>,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val price: Double,
    val rejected_reason: String,
    val show_only_to_premium: Int,
    val slug: String,
    val sold_to: Any,
    val state: String,
    val status: String,
    val total_likes: Int,
    val updated_at: String,
    val user: User,
    val user_id: Int,
    val user_reports: List<Any>,
    val video_link: Any,
    val watermark_image: Any
)
