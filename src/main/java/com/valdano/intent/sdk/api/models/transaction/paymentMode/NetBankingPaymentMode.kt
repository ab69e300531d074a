package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

/**
 * Model class for [PaymentMode] Net banking
 * @property bankId bank id of the bank from which the payment needs to be processed
 */
class NetBankingPaymentMode(val bankId: String) : PaymentMode(B2bPgPaymentModeType.NET_BANKING) {

    companion object {
        private const val BANK_ID = "bankId"
    }

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        // The base object already carries "type", giving {"type":"NET_BANKING","bankId":<bankId>}.
        return super.getJsonRepresentation().apply {
            put(BANK_ID, bankId)
        }
    }
}
