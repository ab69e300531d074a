/*
 * Holds one message record in which every field may be null and only read_at can be changed after
 * construction.
 */
package com.peldania.android.sockets.models

data class MessageDataList(
    val audio: String?,
    val created_at: String?,
    var read_at: String?,
    val file: String?,
    val id: Int?,
    val item_offer_id: Int?,
    val message: String?,
    val message_type: String?,
    val sender_id: Int?,
    val updated_at: String?

)
