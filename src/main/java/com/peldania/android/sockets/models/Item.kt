/*
 * Holds one item's listing fields, every one nullable.
 */
package com.peldania.android.sockets.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so instances can go into Bundles.
 */
@Parcelize
data class Item(
	val description: String?,
	val id: Int?,
	val image: String?,
	val is_purchased: Int?,
	val name: String?,
	val price: String?,
	val review: String?,
	val sold_to: String?,
	val status: String?
) : Parcelable
