package com.valdano.intent.sdk.api.ppeInstruments.helpers

import com.valdano.intent.sdk.api.MerchantAPI
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PpeIntentPaymentMode
import com.valdano.intent.sdk.api.models.transaction.selectedInstrument.SelectedInstrument
import com.valdano.intent.sdk.api.ppeInstruments.models.Instrument

object PhonePeInstrumentHelper {

    /**
     * Method to get bank accounts
     */
    @MerchantAPI
    @JvmStatic
    fun getBankAccountInstrument(merchantInstruments: List<Instrument>?): List<Instrument>? {
        // Keeps list order; a null input gives null, not an empty list.
        return merchantInstruments?.filter { it.type == "UPI_ACCOUNT" }
    }

    /**
     * Method to get OneClickInstrument
     */
    @MerchantAPI
    @JvmStatic
    fun getOneClickInstrument(merchantInstruments: List<Instrument>?): Instrument? {
        // Only the first ONE_CLICK_PAY entry is returned; null when the list is null or has none.
        return merchantInstruments?.find { it.type == "ONE_CLICK_PAY" }
    }

    /**
     * Method to check if OneClickInstrument is present or not
     */
    @MerchantAPI
    @JvmStatic
    fun isOneClickInstrumentPresent(merchantInstruments: List<Instrument>?): Boolean {
        // False for a null list as well as for a list without a one-click entry.
        return getOneClickInstrument(merchantInstruments) != null
    }

    /**
     * Method to get the payment mode for the given instrument type
     * @param type String of the instrument type
     * @param accountId Use if the type is a bank account for ppe, receive null if its one click pay
     */
    @MerchantAPI
    @JvmStatic
    fun getPaymentMode(type: String, accountId: String?): PpeIntentPaymentMode {
        // Any type other than ONE_CLICK_PAY, including unknown ones, is treated as a bank account.
        return if (type == "ONE_CLICK_PAY") {
            PpeIntentPaymentMode(SelectedInstrument.OneClickPay)
        } else {
            // A null accountId is replaced with an empty string, so an Account is always built.
            PpeIntentPaymentMode(SelectedInstrument.Account(accountId ?: ""))
        }
    }
}
