/*
 * Envelope carrying a list of FAQData with code, error flag and message.
 */
package com.peldania.android.domain.model

data class FAQResponse(
    val code: Int,
    val data: List<FAQData>,
    val error: Boolean,
    val message: String
)
