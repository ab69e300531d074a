/*
 * Groups a status code, error flag, message, payload and nullable token, with Parcelable code
 * generated by @Parcelize.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInSignUpResponse(
    val code: Int,
    val data: Data,
    val error: Boolean,
    val message: String,
    val token: String?
) : Parcelable
