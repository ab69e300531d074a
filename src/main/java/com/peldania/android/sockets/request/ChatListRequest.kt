/*
 * Holds the page number and type string for one chat-list request.
 */
package com.peldania.android.sockets.request

data class ChatListRequest(
    val page: Int,
    val type: String
)
