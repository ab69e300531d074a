/*
 * Parcelable chat summary with a nullable offer id, message type and update time, kept as a
 * string.
 */
package com.peldania.android.sockets.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chat(
    val item_offer_id: Int?,
    val message_type: String?,
    val updated_at: String?
) : Parcelable
