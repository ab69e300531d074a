package com.valdano.intent.sdk.api.models.transaction.paymentMode

import androidx.annotation.CallSuper
import org.json.JSONException
import org.json.JSONObject

/**
 * Base class for PaymentModes.
 * @property type Type of payment instrument
 * @see B2bPgPaymentModeType
 */

sealed class PaymentMode(val type: B2bPgPaymentModeType) {

    companion object {
        /**
         * Internal so PpeIntentPaymentMode can reuse the "type" key while its own TYPE means
         * "ACCOUNT".
         */
        internal const val TYPE = "type"
    }

    /**
     * Subclasses must start from this object so the "type" key, taken from the enum name, is
     * always present.
     */
    @CallSuper
    @Throws(JSONException::class)
    open fun getJsonRepresentation(): JSONObject {
        return JSONObject().apply {
            put(TYPE, type.name)
        }
    }
}
