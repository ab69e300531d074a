/*
 * Carries package, category and city; payment_method and platform_type fall back to defaults.
 */
package com.peldania.android.domain.requests

data class PaymentIntentRequest(
    val package_id: String,
    val payment_method: String = "PhonePe",
    val platform_type: String = "app",
    val category_id: Int,
    val city: String
)
