/*
 * Wraps a MessageDataList payload with a status code, error flag and message.
 */
package com.peldania.android.sockets.models

data class SendMessageResponse(
    val code: Int,
    val `data`: MessageDataList,
    val error: Boolean,
    val message: String
)
