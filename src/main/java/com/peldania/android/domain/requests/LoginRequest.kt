/*
 * Pairs an email with a password as the credentials for a login call.
 */
package com.peldania.android.domain.requests

data class LoginRequest(
    val email: String,
    val password: String,
)
