package com.valdano.intent.sdk.api.ppeInstruments.models

import com.valdano.intent.sdk.api.MerchantAPI

@MerchantAPI
class Instrument(
    val type: String,
    val title: String,
    val subTitle: String?,
    val logoUrl: String,
    val accountId: String?,
    val isAvailable: Boolean,
    val priority: Int
) {
    /**
     * Updates the availability of the instrument
     * @param isAvailable Boolean to represent availability
     * @return An updated Instrument object
     */
    fun updateAvailability(isAvailable: Boolean): Instrument {
        // Builds a new object with every other field copied; the receiver stays unchanged because
        // all its fields are read-only.
        return Instrument(type, title, subTitle, logoUrl, accountId, isAvailable, priority)
    }
}
