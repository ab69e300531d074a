/*
 * Describes one link entry by its label, its URL and whether it is active.
 */
package com.peldania.android.domain.model

data class CountriesLink(
    val active: Boolean,
    val label: String,
    val url: String
)
