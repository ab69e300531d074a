/*
 * Immutable record of one reason text with its id and timestamps.
 */
package com.peldania.android.domain.model

data class DataX(
    val created_at: String,
    val id: Int,
    val reason: String,
    val updated_at: String
)
