/*
 * Declares the same four fields as VerifyResponse, as a distinct type.
 */
package com.peldania.android.domain.model

data class VerifyResponseEmail(
    val error: Boolean,
    val message: String,

    val data: VerifyEmailData,
    val code: Int
)
