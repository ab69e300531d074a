/*
 * Wraps one Data payload with a status code, error flag and message.
 */
package com.peldania.android.domain.model

data class AreaResponse(
    val code: Int,
    val `data`: Data,
    val error: Boolean,
    val message: String
)
