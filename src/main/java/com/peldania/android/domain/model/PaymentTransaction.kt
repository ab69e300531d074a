package com.peldania.android.domain.model

/**
 * Records one stored payment: order, user, gateway, status, amount, and creation and update times
 * as strings.
 */
data class PaymentTransaction(
    val amount: Double,
    val created_at: String,
    val id: Int,
    val order_id: String,
    val payment_gateway: String,
    val payment_status: String,
    val updated_at: String,
    val user_id: Int
)
