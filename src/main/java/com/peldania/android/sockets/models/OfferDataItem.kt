/*
 * Holds a summary of the offered item, with its price stored as a Double.
 */
package com.peldania.android.sockets.models

data class OfferDataItem(
    val description: String,
    val id: Int,
    val image: String,
    val name: String,
    val price: Double
)
