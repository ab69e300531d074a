/*
 * Holds a user's profile together with rating and review data; unlike the Parcelable user model,
 * every property here is non-null.
 */
package com.peldania.android.domain.model

/**
 * average_rating and the seller_review elements are typed Any, so callers must check or cast them
 * before use.
 */
data class User(
    val average_rating: Any,
    val country_code: String,
    val created_at: String,
    val email: String,
    val id: Int,
    val is_verified: Int,
    val mobile: String,
    val name: String,
    val profile: String,
    val reviews_count: Int,
    val seller_review: List<Any>,
    val show_personal_details: Int
)
