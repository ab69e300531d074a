/*
 * Holds an immutable record of three integer ids and two timestamp strings, compared by value.
 */
package com.peldania.android.domain.model

data class CustomFieLdValue(
    val created_at: String,
    val custom_field_id: Int,
    val id: Int,
    val item_id: Int,
    val updated_at: String
)
