/*
 * Groups payment settings: one gateway block, an environment string and a numeric method type.
 */
package com.peldania.android.domain.model

data class PaymentSettingData(
    val PhonePe: PhonePe,
    val environment: String,
    val payment_method_type: Int
)
