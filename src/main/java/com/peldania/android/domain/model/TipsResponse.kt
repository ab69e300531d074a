/*
 * Holds a response envelope: status code, error flag, message and a list of TipsData entries.
 */
package com.peldania.android.domain.model

data class TipsResponse(
    val code: Int,
    val data: List<TipsData>,
    val error: Boolean,
    val message: String
)
