/*
 * Carries a user's contact, profile and verification fields as an immutable data class in which
 * every property is nullable, so absent values stay null rather than failing. It implements
 * Parcelable so instances can be put into Android Bundles or Intents.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and the CREATOR from the primary constructor, so any property
 * added there is parceled automatically.
 */
@Parcelize
data class TransactionHistoryUser(
    val address: String?,
    val country_code: String?,
    val created_at: String?,
    val deleted_at: String?,
    val email: String?,
    val email_verified_at: String?,
    val fcm_id: String?,
    val firebase_id: String?,
    val id: Int?,
    val is_verified: Int?,
    val mobile: String?,
   val mobileVisibility: Int?,
    val name: String?,
    val notification: Int?,
    val profile: String?,
    val show_personal_details: Int?,
    val type: String?,
    val updated_at: String?,
):Parcelable
