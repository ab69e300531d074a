/*
 * Describes one pagination link by its label, target URL and whether it is active.
 */
package com.peldania.android.domain.model

data class AreaLink(
    val active: Boolean,
    val label: String,
    val url: String
)
