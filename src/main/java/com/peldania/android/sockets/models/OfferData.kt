/*
 * Describes one offer on an item, holding the buyer, seller and item objects alongside their
 * numeric ids.
 */
package com.peldania.android.sockets.models

data class OfferData(
    val amount: Double,
    val buyer: OfferDataBuyer,
    val buyer_id: Int,
    val created_at: String,
    val id: Int,
    val item: OfferDataItem,
    val item_id: Int,
    val seller: OfferDataSeller,
    val seller_id: Int,
    val updated_at: String
)
