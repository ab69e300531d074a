/*
 * Holds a read-time string paired with an item offer id.
 */
package com.peldania.android.sockets.models

data class SeenData(
    val read_at: String,
    val item_offer_id: Int,
)
