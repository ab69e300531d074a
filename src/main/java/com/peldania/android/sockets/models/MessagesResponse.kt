/*
 * Wraps a message reply, in which data and error may be null.
 */
package com.peldania.android.sockets.models

data class MessagesResponse(
    val code: Int,
    val data: MessageData?,
    val error: Boolean?,
    val message: String
)
