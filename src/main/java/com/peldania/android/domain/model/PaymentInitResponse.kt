/*
 * Holds a payment-start reply: status code, error flag, message and its PayInitData payload.
 */
package com.peldania.android.domain.model

data class PaymentInitResponse(
    val code: Int,
    val data: PayInitData,
    val error: Boolean,
    val message: String
)
