/*
 * Describes one payment attempt: amount, currency, status, metadata, gateway response and linked
 * transaction number.
 */
package com.peldania.android.domain.model

data class PaymentIntent(
    val amount: Double,
    val currency: String,
    val id: String,
    val metadata: Metadata,
    val payment_gateway_response: PaymentGatewayResponse,
    val payment_transaction_id: Int,
    val status: String
)
