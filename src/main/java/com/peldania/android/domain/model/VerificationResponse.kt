/*
 * Holds a response's status code, error flag, message and verification payload.
 */
package com.peldania.android.domain.model

data class VerificationResponse(
    val code: Int,
    val `data`: VerificationData,
    val error: Boolean,
    val message: String
)
