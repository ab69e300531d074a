/*
 * Base request holding order id, token and a header map; toString shows only the order id.
 */
package com.valdano.intent.sdk.api.models.transaction

abstract class BaseTransactionRequest internal constructor(
    open val orderId: String,
    open val token: String
) {

    var headers: Map<String, String> = LinkedHashMap()

    override fun toString(): String {
        return "orderId = " +
                orderId
    }
}
