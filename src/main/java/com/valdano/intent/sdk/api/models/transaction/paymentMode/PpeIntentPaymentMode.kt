/*
 * Builds the JSON for the intent payment mode, adding the chosen instrument to the base type
 * entry. getJsonRepresentation starts from the superclass object. For one-click pay it adds a
 * oneClickPay flag. For an account it adds an instrumentConstraints array holding one ACCOUNT
 * entry with the encrypted account id. A null or other instrument adds nothing.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

import com.valdano.intent.sdk.api.models.transaction.selectedInstrument.SelectedInstrument
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Model class for [PaymentMode] P2PPE(Pay through PhonePe Intent)
 * @property selectedInstrument [SelectedInstrument] governs account / instrument which needs to be used for transaction
 * @see [SelectedInstrument.OneClickPay]
 */
class PpeIntentPaymentMode internal constructor(
    private val selectedInstrument: SelectedInstrument? = null,
) : PaymentMode(B2bPgPaymentModeType.PPE_INTENT) {

    companion object {
        private const val ONE_CLICK_PAY = "oneClickPay"
        private const val INSTRUMENT_CONSTRAINTS = "instrumentConstraints"
        private const val ENCRYPTED_ACCOUNT_ID = "encryptedAccountId"
        private const val TYPE = "ACCOUNT"
    }

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        val jsonRepresentation = super.getJsonRepresentation()
        // Copies the property into a local so the is-checks below can smart-cast it.
        val selectedInstrument = selectedInstrument
        if (selectedInstrument is SelectedInstrument.OneClickPay) {
            jsonRepresentation.put(ONE_CLICK_PAY, true)
        } else if (selectedInstrument is SelectedInstrument.Account) {
            val encryptedAccountId = selectedInstrument.accountId
            val instrumentConstraintsArray = JSONArray()
            val jsonObject = JSONObject()
            // Reuses the base TYPE key, "type", but with the value ACCOUNT rather than the mode
            // name.
            jsonObject.put(PaymentMode.TYPE, TYPE)
            jsonObject.put(ENCRYPTED_ACCOUNT_ID, encryptedAccountId)
            instrumentConstraintsArray.put(jsonObject)
            jsonRepresentation.put(INSTRUMENT_CONSTRAINTS, instrumentConstraintsArray)
        }
        return jsonRepresentation
    }
}
