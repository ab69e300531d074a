/*
 * Pairs an error flag, message and numeric code with a VerifyEmailData payload.
 */
package com.peldania.android.domain.model

data class VerifyResponse(
    val error: Boolean,
    val message: String,

    val data: VerifyEmailData,
    val code: Int
)
