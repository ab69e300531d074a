/*
 * Wraps one merchantOrderId string as the payload of updateOrderRequest.
 */
package com.peldania.android.domain.requests

data class updateOrderRequest(
    val merchantOrderId: String
)
