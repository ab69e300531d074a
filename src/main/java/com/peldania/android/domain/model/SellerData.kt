/*
 * Pairs one Seller with its Ratings in a single immutable record.
 */
package com.peldania.android.domain.model

data class SellerData(
    val ratings: Ratings,
    val seller: Seller
)
