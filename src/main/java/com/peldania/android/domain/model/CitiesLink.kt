/*
 * Holds one entry of a paged list's links: label, URL and active flag.
 */
package com.peldania.android.domain.model

data class CitiesLink(
    val active: Boolean,
    val label: String,
    val url: String
)
