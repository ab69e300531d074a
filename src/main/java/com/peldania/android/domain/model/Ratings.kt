package com.peldania.android.domain.model

/**
 * The seller's rating summary.
 */
data class Ratings(
    val average_rating: Double,
    val total_ratings: Int
)
