/*
 * Callback interfaces for merchant apps, plus a helper that maps a boolean to VALID or INVALID
 * status text.
 */
package com.valdano.intent.sdk.api

@MerchantAPI
fun interface ShowPhonePeCallback {
    fun onResponse(show: Boolean)
}

@MerchantAPI
fun interface UserValidityCallback {
    fun onResponse(status: String)
}

object UserValidityStatus {
    const val VALID = "VALID"
    const val INVALID = "INVALID"

    @JvmStatic
    fun getValidityStatus(isValid: Boolean): String = if (isValid) VALID else INVALID
}
