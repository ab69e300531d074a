/*
 * Holds one notification's text, image, timestamp and related ids.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances fit in Bundles.
 */
@Parcelize
data class NotificationDataX(
    val created_at: String,
    val id: Int,
    val image: String,
    val item_id: Int,
    val message: String,
    val seller_id: Int,
    val send_to: String,
    val title: String,
    val user_id: String
) : Parcelable
