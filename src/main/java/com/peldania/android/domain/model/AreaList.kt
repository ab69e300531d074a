/*
 * Holds one area record with coordinates and country and state identifiers.
 */
package com.peldania.android.domain.model

/**
 * Four fields are typed Any, so readers must cast them before use.
 */
data class AreaList(
    val areas_count: Int,
    val country_code: String,
    val country_id: Int,
    val created_at: Any,
    val flag: Any,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val state_code: String,
    val state_id: Int,
    val updated_at: Any,
    val wikiDataId: Any
)
