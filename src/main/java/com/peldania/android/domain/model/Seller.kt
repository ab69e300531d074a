/*
 * Immutable record of one seller's profile and account fields; as a data class it gets value
 * equality, copy and toString over every constructor property.
 */
package com.peldania.android.domain.model

/**
 * address, average_rating, deleted_at and email_verified_at are typed Any, so each holds any
 * non-null value and a caller must check its runtime type before use.
 */
data class Seller(
    val address: Any,
    val average_rating: Any,
    val country_code: String,
    val created_at: String,
    val deleted_at: Any,
    val email: String,
    val email_verified_at: Any,
    val fcm_id: String,
    val firebase_id: String,
    val followersCount: Int,
    val followingCount: Int,
    val id: Int,
    val isFollowing: Boolean,
    val is_verified: Int,
    val items: Int,
    val mobile: String,
    val mobileVisibility: Int,
    val name: String,
    val notification: Int,
    val profile: String,
    val show_personal_details: Int,
    val type: String,
    val updated_at: String
)
