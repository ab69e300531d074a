/*
 * Wraps PaymentSettingData with the reply's status code, error flag and message text.
 */
package com.peldania.android.domain.model

data class PaymentSettingResponse(
    val code: Int,
    val data: PaymentSettingData,
    val error: Boolean,
    val message: String
)
