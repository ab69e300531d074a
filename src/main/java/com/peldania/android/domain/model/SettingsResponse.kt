/*
 * Same code, error and message envelope as SellerResponse, carrying SettingsData instead.
 */
package com.peldania.android.domain.model

data class SettingsResponse(
    val code: Int,
    val `data`: SettingsData,
    val error: Boolean,
    val message: String
)
