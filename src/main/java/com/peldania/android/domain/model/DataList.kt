/*
 * Holds one account-like record: contact fields, verification and notification flags, and a nested
 * Pivot.
 */
package com.peldania.android.domain.model

/**
 * deleted_at and email_verified_at are typed Any, so readers must check or cast them before use.
 */
data class DataList(
    val address: String,
    val country_code: String,
    val created_at: String,
    val deleted_at: Any,
    val email: String,
    val email_verified_at: Any,
    val fcm_id: String,
    val firebase_id: String,
    val id: Int,
    val isFollowing: Boolean,
    val is_verified: Int,
    val mobile: String,
    val mobileVisibility: Int,
    val name: String,
    val notification: Int,
    val pivot: Pivot,
    val profile: String,
    val show_personal_details: Int,
    val type: String,
    val updated_at: String
)
