/*
 * Wraps a TypingData payload, which may be null, with an error flag and message but no status
 * code.
 */
package com.peldania.android.sockets.models

data class TypingResponse(
    val data: TypingData?,
    val error: Boolean,
    val message: String
)
