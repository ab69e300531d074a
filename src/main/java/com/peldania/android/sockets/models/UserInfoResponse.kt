/*
 * Wraps a nullable UserInfoData payload with a required code, error flag and message.
 */
package com.peldania.android.sockets.models

data class UserInfoResponse (
    val code: Int,
    val data: UserInfoData?,
    val error: Boolean,
    val message: String
)
