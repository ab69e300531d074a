/*
 * Holds one link entry: its label, target URL and active flag.
 */
package com.peldania.android.domain.model

data class Link(
    val active: Boolean,
    val label: String,
    val url: String
)
