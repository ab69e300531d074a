package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

/**
 * Base class for collect type upi.
 * @param type Type of UPI collect account.
 * @see UpiCollectPaymentMode
 */
sealed class UpiCollectDetails(val type: UpiCollectDetailsType) {

    companion object {
        private const val TYPE = "type"
    }

    /**
     * Object containing VPA details for UPI collect payment processing.
     * @property vpa Virtual Payment Address for your UPI account.
     * @see UpiCollectPaymentMode
     */
    class VPA(
        val vpa: String
    ) : UpiCollectDetails(UpiCollectDetailsType.VPA) {

        companion object {
            private const val VPA = "vpa"
        }

        @Throws(JSONException::class)
        override fun getJsonRepresentation(): JSONObject {
            // Gives {"type":"VPA","vpa":<vpa>}.
            return super.getJsonRepresentation().apply {
                put(VPA, vpa)
            }
        }
    }

    /**
     * Object containing phone number registered with your UPI account provided by a Bank.
     * @property phoneNumber Valid mobile phone number attached with your UPI account verified by the bank.
     * @see UpiCollectPaymentMode
     */
    class Phone(
        val phoneNumber: String
    ) : UpiCollectDetails(UpiCollectDetailsType.PHONE_NUMBER) {

        companion object {
            private const val PHONE_NUMBER = "phoneNumber"
        }

        @Throws(JSONException::class)
        override fun getJsonRepresentation(): JSONObject {
            // Gives {"type":"PHONE_NUMBER","phoneNumber":<phoneNumber>}.
            return super.getJsonRepresentation().apply {
                put(PHONE_NUMBER, phoneNumber)
            }
        }
    }

    @Throws(JSONException::class)
    open fun getJsonRepresentation(): JSONObject {
        return JSONObject().apply {
            put(TYPE, type.name)
        }
    }
}
