/*
 * Bundles a buyer, seller, item, chat list, last message and timestamps into one Parcelable record
 * that can be passed between Android components.
 */
package com.peldania.android.sockets.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataList(

    val buyer: Buyer?,
    val buyer_id: Int,
    val chat: List<Chat>,
    val created_at: String?,
    val id: Int?,
    val item: Item?,
    val last_message: LastMessage?,
    val item_id: Int?,
    val last_message_time: String?,
    val seller: Seller?,
    var read_at: String?,
    val chat_count: Int?,
    val seller_id: Int?,
    val updated_at: String?,
    val user_blocked: Boolean?
) : Parcelable
