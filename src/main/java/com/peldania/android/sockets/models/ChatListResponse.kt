/*
 * Parcelable chat list reply carrying a code, error flag and message, whose Data payload may be
 * null.
 */
package com.peldania.android.sockets.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatListResponse(
    val code: Int,
    val data: Data?,
    val error: Boolean,
    val message: String
) : Parcelable
