/*
 * Pairs a PaymentIntent with a PaymentTransaction as one immutable value.
 */
package com.peldania.android.domain.model

/**
 * Both properties are non-null types, so each instance carries both parts.
 */
data class PayInitData(
    val payment_intent: PaymentIntent,
    val payment_transaction: PaymentTransaction
)
