/*
 * Carries a country code, mobile number and one-time code for verification.
 */
package com.peldania.android.domain.requests

data class VerifyOtpRequest(
    val countryCode: String,
    val mobile: String,
    val otp: String
)
