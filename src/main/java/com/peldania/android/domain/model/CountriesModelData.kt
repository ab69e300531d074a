/*
 * One page of countries with its page numbers, links and totals.
 */
package com.peldania.android.domain.model

data class CountriesModelData(
    val current_page: Int,
    val data: List<CountryListModel>,
    val last_page: Int,
    val links: List<CountriesLink>,
    val per_page: Int,
    val total: Int
)
