/*
 * Pairs a label and URL with whether that link is active.
 */
package com.peldania.android.domain.model

data class StatesLink(
    val active: Boolean,
    val label: String,
    val url: String
)
