/*
 * Pairs a list of SectionData with a status code, error flag and message.
 */
package com.peldania.android.domain.model

data class SingleItemResponse(
    val code: Int,
    val `data`: List<SectionData>,
    val error: Boolean,
    val message: String
)
