package com.valdano.intent.sdk.api.ppeInstruments.contract

import com.valdano.intent.sdk.api.MerchantAPI
import com.valdano.intent.sdk.api.ppeInstruments.models.Instrument
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason

/**
 * Interface for ppe instruments contract
 */
@MerchantAPI
interface PhonePeUserAccountProvider {
    /**
     * Method to tell the merchant to show the link button
     */
    fun showLinkButton()

    /**
     * Method to tell the merchant to remove the link button
     * @param reason Reason of hiding
     */
    fun hideLinkButton(reason: LinkButtonHideReason)

    /**
     * Callback method used by sdk to notify merchant that user has not given consent for ppeInstrument
     */
    fun onConsentNotGiven()

    /**
     * Callback method used by sdk to notify merchant that user has given consent for ppeInstrument
     */
    fun onConsentGiven() {}

    /**
     * Callback method used to notify merchant about the available instruments
     * @param resultCode InstrumentsResultCode
     * @param instruments instruments sent by ppe
     * @param additionalInfo additional info like failure reason
     */
    fun onInstrumentsReady(resultCode: InstrumentsResultCode, instruments: List<Instrument>? = null, additionalInfo: String? = null)
}
