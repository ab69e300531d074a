/*
 * Wraps OrderUpdateData with a status code, error flag and message.
 */
package com.peldania.android.domain.model

data class OrderUpdateResponse(
    val code: Int,
    val data: OrderUpdateData,
    val error: Boolean,
    val message: String
)
