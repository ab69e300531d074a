/*
 * Non-null payment configuration values; this class is not Parcelable, so it cannot go into a
 * Bundle directly.
 */
package com.peldania.android.domain.model

data class PhonePe(
    val api_key: String,
    val callbackUrl: String,
    val currency_code: String,
    val merchent_id: String,
    val payment_method: String,
    val status: Int
)
