/*
 * Groups a package id, payment transaction id and integer user id.
 */
package com.peldania.android.domain.model

data class OrderUpdateData(
    val package_id: String,
    val payment_transaction_id: String,
    val user_id: Int
)
