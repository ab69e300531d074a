/*
 * Envelope of a code, an error flag and a message around one SellerData payload.
 */
package com.peldania.android.domain.model

data class SellerResponse(
    val code: Int,
    val `data`: SellerData,
    val error: Boolean,
    val message: String
)
