/*
 * Names the payment modes a PaymentMode can carry, PayPagePaymentMode using PAY_PAGE.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

enum class B2bPgPaymentModeType {
    PAY_PAGE,
    PPE_INTENT,
    UPI_INTENT,
    UPI_COLLECT,
    NET_BANKING
}
