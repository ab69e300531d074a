/*
 * Reply envelope holding a status code, an error flag, a message and an untyped data payload.
 */
package com.peldania.android.domain.model

data class CommonSuccess(
    val code: Int,
    val data: Any,
    val error: Boolean,
    val message: String
)
