/*
 * Response carrying a status code, error flag, message and untyped data payload.
 */
package com.peldania.android.domain.model

data class LoginEmailOTPSuccess(
    val code: Int,
    val `data`: Any,
    val error: Boolean,
    val message: String
)
