/*
 * Pairs an email address with a type string, neither checked here.
 */
package com.peldania.android.domain.requests

data class SendOtpRequestEmail(
    val email: String,
    val type: String
)
