package com.peldania.android.sockets.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The newest message of a chat, as the chat list shows it.
 */
@Parcelize
data class LastMessage(
    val id: Int?,
    val item_offer_id: Int?,
    val sender_id: Int?,
    val message: String?,
    val message_type: String?,
    val file: String?,
    val audio: String?,
    val created_at: String?,
    val read_at: String?
) : Parcelable
