/*
 * Wraps a CitiesModeData payload with a status code, an error flag and a message.
 */
package com.peldania.android.domain.model

data class CitiesModelResponse(
    val code: Int,
    val data: CitiesModeData,
    val error: Boolean,
    val message: String
)
