/*
 * Names the two kinds of details a UPI collect can carry.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

enum class UpiCollectDetailsType {
    VPA,
    PHONE_NUMBER
}
