/*
 * Typing flag for a receiver and item offer, where every field may be null.
 */
package com.peldania.android.sockets.models

data class TypingData(
    val receiver_id: Int?,
    val item_offer_id: Int?,
    val typing: Boolean?
)
