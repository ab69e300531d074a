/*
 * Wraps a DataList with a status code, error flag, message and type string.
 */
package com.peldania.android.sockets.models

data class UpdateChatResponse(
    val code: Int,
    val `data`: DataList,
    val error: Boolean,
    val message: String,
    val type: String
)
