package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

/**
 * Model class for [PaymentMode] UPI Intent
 * @property targetApp Package name of the app which needs to process the transaction.
 * Always needs to be provided
 */
class UpiIntentPaymentMode(val targetApp: String) : PaymentMode(B2bPgPaymentModeType.UPI_INTENT) {

    companion object {
        private const val TARGET_APP = "targetApp"
    }

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        // Gives {"type":"UPI_INTENT","targetApp":<package name>}; the package name is passed on
        // unchanged.
        return super.getJsonRepresentation().apply {
            put(TARGET_APP, targetApp)
        }
    }
}
