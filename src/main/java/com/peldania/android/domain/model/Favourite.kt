/*
 * Immutable record pairing a user_id with an item_id, timestamps kept as strings.
 */
package com.peldania.android.domain.model

data class Favourite(
    val created_at: String,
    val id: Int,
    val item_id: Int,
    val updated_at: String,
    val user_id: Int
)
