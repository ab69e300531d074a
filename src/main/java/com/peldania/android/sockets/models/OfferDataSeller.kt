/*
 * Holds an offer's seller, shaped like the buyer, with a non-null profile typed Any.
 */
package com.peldania.android.sockets.models

data class OfferDataSeller(
    val id: Int,
    val name: String,
    val profile: Any
)
