/*
 * Pairs a country code with a mobile number, both plain strings.
 */
package com.peldania.android.domain.requests

data class SendOtpRequest(
    val countryCode: String,
    val mobile: String
)
