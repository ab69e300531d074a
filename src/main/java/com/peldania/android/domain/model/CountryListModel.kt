/*
 * Holds one country record as an immutable value, with no behaviour beyond the equality, hashing,
 * copy and toString that a data class generates from all of its properties.
 */
package com.peldania.android.domain.model

/**
 * Every property is non-null, so callers must supply each one; the Any-typed properties accept any
 * value type, and latitude and longitude are kept as strings.
 */
data class CountryListModel(
    val capital: String,
    val created_at: String,
    val currency: String,
    val currency_name: String,
    val currency_symbol: String,
    val emoji: String,
    val emojiU: String,
    val flag: Any,
    val id: Int,
    val iso2: String,
    val iso3: String,
    val latitude: String,
    val longitude: String,
    val name: String,
    val nationality: String,
    val native: String,
    val numeric_code: String,
    val phonecode: Any,
    val region: String,
    val region_id: Any,
    val states_count: Int,
    val subregion: String,
    val subregion_id: Any,
    val timezones: String,
    val tld: String,
    val translations: String,
    val updated_at: String,
    val wikiDataId: Any
)
