/*
 * Carries a listing user's identity, contact and review fields, and every field is nullable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesListingUser(
    val average_rating: String?,
    val country_code: String?,
    val email: String?,
    val id: Int?,
    val is_verified: Int?,
    val mobile: String?,
    val name: String?,
    val profile: String?,
    val reviews_count: Int?,
    val seller_review: List<String>?,
    val show_personal_details: Int?
) : Parcelable
