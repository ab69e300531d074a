package com.peldania.android.sockets.models

/**
 * One page of a chat's messages, newest first.
 */
data class MessageData(
    val current_page: Int?,
    val data: List<MessageDataList>?,
    val last_page: Int?,
    val per_page: Int?,
    val total: Int?
)
