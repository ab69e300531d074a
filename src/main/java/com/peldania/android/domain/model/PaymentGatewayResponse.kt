/*
 * Holds an order id, state, token and expiry time as one immutable value.
 */
package com.peldania.android.domain.model

/**
 * The state field is plain text, so any check against it relies on exact string matching.
 */
data class PaymentGatewayResponse(
    val expireAt: Long,
    val orderId: String,
    val state: String,
    val token: String
)
