/*
 * Wraps a CountriesModelData payload with the same code, error and message fields as
 * CommonSuccess.
 */
package com.peldania.android.domain.model

data class CountriesModel(
    val code: Int,
    val data: CountriesModelData,
    val error: Boolean,
    val message: String
)
