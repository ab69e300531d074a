/*
 * Describes one offer: an amount, plus buyer, seller and item, each as id and object.
 */
package com.peldania.android.sockets.models

data class ItemOfferData(
	val amount: Double?,
	val buyer: Buyer?,
	val buyer_id: Int?,
	val created_at: String?,
	val id: Int?,
	val item: ItemOfferItem?,
	val item_id: Int?,
	val seller: Seller?,
	val seller_id: Int?,
	val updated_at: String?
)
