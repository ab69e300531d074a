/*
 * Wraps a banner response made of a status code, an error flag, a message and a list of strings.
 */
package com.peldania.android.domain.model

data class PackageBannerResponse(
    val code: Int,
    val data: List<String>,
    val error: Boolean,
    val message: String
)
