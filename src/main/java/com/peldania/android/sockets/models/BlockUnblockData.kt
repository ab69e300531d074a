/*
 * Holds the action, offer id and blocked user id of a block or unblock payload.
 */
package com.peldania.android.sockets.models

data class BlockUnblockData(val action: String, val item_offer_id: Int, val blocked_user_id: Int)
