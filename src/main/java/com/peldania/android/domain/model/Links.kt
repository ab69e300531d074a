/*
 * Same fields as Link (active flag, label, URL), none of them nullable.
 */
package com.peldania.android.domain.model

data class Links(
    val active: Boolean,
    val label: String,
    val url: String
)
