/*
 * Holds one listing record as a Parcelable data class, with every field nullable, so a whole
 * record can travel between Android components in a Bundle or Intent.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the constructor properties.
 * item_offers, is_already_offered and is_liked are var, so screens can change them in place, and
 * that also changes equals and hashCode. item_offers starts as an empty list only when the
 * argument is left out; passing null keeps it null.
 */
@Parcelize
data class SectionData(
    val address: String?,
    val all_category_ids: String?,
    val area_id: Int?,
    val category: FeaturesListingCategory?,
    val category_id: Int?,
    val city: String?,
    val clicks: Int?,
    val contact: String?,
    val country: String?,
    val created_at: String?,
    val custom_fields: List<FeaturesListingCustomField>?,
    val deleted_at: String?,
    val description: String?,
    val expiry_date: String?,
    val favourites: List<FeaturesListingFavourite>?,
    val favourites_count: Int?,
    var item_offers: ArrayList<ItemOffer>? = ArrayList(),
    val featured_items: List<FeaturedItem>?,
    val gallery_images: List<FeaturesListingGalleryImage>?,
    val id: Int?,
    val image: String?,
    var is_already_offered: Boolean?,
    val is_already_reported: Boolean?,
    val is_feature: Boolean?,
    var is_liked: Boolean?,
    val is_purchased: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val price: Double?,
    val rejected_reason: String?,
    val show_only_to_premium: Int?,
    val slug: String?,
    val sold_to: String?,
    val state: String?,
    val status: String?,
    val total_likes: Int?,
    val updated_at: String?,
    val user: FeaturesListingUser?,
    val user_id: Int?,
    val video_link: String?,
    val watermark_image: String?,
    val usedPackage: String?,

) : Parcelable
