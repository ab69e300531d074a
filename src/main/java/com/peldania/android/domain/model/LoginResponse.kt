/*
 * Holds an error flag, message text, an untyped list payload and an integer code.
 */
package com.peldania.android.domain.model

data class LoginResponse(
    val error: Boolean,
    val message: String,
    val data: ArrayList<Any>,
    val code: Int
)
