/*
 * Holds one user's profile as an immutable value; every property is nullable, so any field can be
 * absent.
 */
package com.peldania.android.sockets.models

/**
 * Fields typed Any? have no fixed shape, and is_verified or online are Int? rather than Boolean,
 * so callers must cast or compare.
 */
data class UserInfoData (
    val address: String?,
    val average_rating: Any?,
    val country_code: String?,
    val created_at: String?,
    val deleted_at: Any?,
    val email: String?,
    val email_verified_at: Any?,
    val fcm_id: String?,
    val firebase_id: String?,
    val followersCount: Int?,
    val followingCount: Int?,
    val id: Int?,
    val isFollowing: Boolean?,
    val is_verified: Int?,
    val items: Int?,
    val mobile: String?,
    val mobileVisibility: Int?,
    val name: String?,
    val notification: Int?,
    val online: Int?,
    val profile: String?,
    val show_personal_details: Int?,
    val type: String?,
    val updated_at: String?,
    val youBlockedByUser: String?,
    val youBlockedUser: String?
)
