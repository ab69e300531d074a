/*
 * Item nested in an offer; unlike Item, price is Double and sold_to Int.
 */
package com.peldania.android.sockets.models

data class ItemOfferItem(
	val deleted_at: String?,
	val description: String?,
	val id: Int?,
	val image: String?,
	val name: String?,
	val price: Double?,
	val sold_to: Int?,
	val status: String?,
	val slug: String?


)
