/*
 * Holds a code, error flag and message, plus a nullable payload of any type.
 */
package com.peldania.android.domain.model

data class LogoutSuccessModel(
    val code: Int,
    val `data`: Any?,
    val error: Boolean,
    val message: String
)
