package com.valdano.intent.sdk.api.models.transaction.paymentMode

/** The hosted checkout page, where the user picks how to pay: {"type":"PAY_PAGE"}. */
object PayPagePaymentMode : PaymentMode(B2bPgPaymentModeType.PAY_PAGE)
