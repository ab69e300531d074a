package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

/**
 * Model class for [PaymentMode] UPI Collect
 * @property details Details of the transaction e.g Phone VPA. It is recommended to use the subclasses of [UpiCollectDetails] class as per the type of detail you want to provide.
 *                   Currently these classes are defined:
 *                   1. [UpiCollectDetails.Phone]
 *                   2. [UpiCollectDetails.VPA]
 * @property message Optional custom message sent along with the collect request.
 */
class UpiCollectPaymentMode(
    val details: UpiCollectDetails,
    val message: String? = null,
) : PaymentMode(B2bPgPaymentModeType.UPI_COLLECT) {

    companion object {
        private const val DETAILS = "details"
        private const val MESSAGE = "message"
    }

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        return super.getJsonRepresentation().apply {
            // The details go in as a nested object carrying their own "type", separate from the
            // outer "UPI_COLLECT" type.
            put(DETAILS, details.getJsonRepresentation())
            // With org.json, putting a null value removes the key, so a missing message leaves no
            // "message" entry.
            put(MESSAGE, message)
        }
    }
}
