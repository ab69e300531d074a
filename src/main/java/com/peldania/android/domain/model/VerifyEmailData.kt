/*
 * Wraps one temporary token, which may be null, so callers must handle it.
 */
package com.peldania.android.domain.model

data class VerifyEmailData(
    val temp_token_: String?,

)
