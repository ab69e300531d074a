/*
 * Holds an offer's buyer, whose profile is typed Any and so accepts any non-null value.
 */
package com.peldania.android.sockets.models

data class OfferDataBuyer(
    val id: Int,
    val name: String,
    val profile: Any
)
