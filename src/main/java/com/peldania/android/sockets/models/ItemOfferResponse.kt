/*
 * Wraps an offer reply: required code, plus optional error flag, message and data.
 */
package com.peldania.android.sockets.models

data class ItemOfferResponse(
	val code: Int,
	val data: ItemOfferData?,
	val error: Boolean?,
	val message: String?
)
