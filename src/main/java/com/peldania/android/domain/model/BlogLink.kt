/*
 * Holds a labelled URL together with an active flag.
 */
package com.peldania.android.domain.model

data class BlogLink(
    val active: Boolean,
    val label: String,
    val url: String
)
