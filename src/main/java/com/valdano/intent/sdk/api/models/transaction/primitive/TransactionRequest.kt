/*
 * Wraps a raw JSON request and optional target package with the order id and token passed to
 * BaseTransactionRequest.
 */
package com.valdano.intent.sdk.api.models.transaction.primitive

import com.valdano.intent.sdk.api.models.transaction.BaseTransactionRequest

class TransactionRequest(
    override val orderId: String,
    override val token: String,
    val requestJSON: String,
    val targetAppPackageName: String? = null
) : BaseTransactionRequest(orderId, token) {

    override fun toString(): String {
        // A null package prints as "null".
        return "targetAppPackageName = $targetAppPackageName | requestJSON = $requestJSON | ${super.toString()}"
    }
}
