/*
 * Describes one state record: its country id, name, codes, type, city count, timestamps, and
 * latitude and longitude kept as strings.
 */
package com.peldania.android.domain.model

data class StatesDataList(
    val cities_count: Int,
    val country_id: Int,
    val created_at: String,
    val fips_code: Any,
    val flag: Any,
    val id: Int,
    val iso2: Any,
    val latitude: String,
    val longitude: String,
    val name: String,
    val state_code: String,
    val type: String,
    val updated_at: String,
    val wikiDataId: Any
)
