/*
 * Carries an email, one-time code and type string for verification.
 */
package com.peldania.android.domain.requests

data class VerifyEmailOtpRequest(
    val email: String,
    val otp: String,
    val type: String
)
