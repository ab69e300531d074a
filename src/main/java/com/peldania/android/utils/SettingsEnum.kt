package com.peldania.android.utils

/**
 * The settings pages, named as the get-system-settings types and the SettingsData fields.
 */
enum class SettingsEnum {
    terms_conditions,
    privacy_policy,
    about_us,
    cancellation_refund_policy
}
