/*
 * Holds one city record with its country and state identifiers and codes, coordinates and area
 * count; timestamps, flag and wikiDataId are untyped.
 */
package com.peldania.android.domain.model

data class CitiesModeDataList(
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
