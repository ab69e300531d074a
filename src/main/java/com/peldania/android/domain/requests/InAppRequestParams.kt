/*
 * Groups a Context, a token, a method string and an id into one value.
 */
package com.peldania.android.domain.requests

import android.content.Context

data class InAppRequestParams(
    val context: Context,
    val token: String,
    val method: String,
    val id: Int
)
