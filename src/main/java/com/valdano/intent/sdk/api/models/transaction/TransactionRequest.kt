package com.valdano.intent.sdk.api.models.transaction

import com.valdano.intent.sdk.api.models.transaction.paymentMode.PaymentMode

/**
 * [TransactionRequest] describes a single payment request.
 * @property orderId OrderId obtained from the merchant backend for this payment request.
 * @property token Token string obtained from the merchant backend.
 * @property paymentMode This mode will be used to process a payment.
 */
class TransactionRequest(
    override val orderId: String,
    override val token: String,
    val paymentMode: PaymentMode
) : BaseTransactionRequest(
    orderId,
    token
) {

    /**
     * Prefixes the payment mode type to the base text, e.g. "paymentMode = NET_BANKING | orderId =
     * 42", still leaving the token out.
     */
    override fun toString(): String {
        return "paymentMode = " +
                paymentMode.type +
                " | " +
                super.toString()
    }
}
