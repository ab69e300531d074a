/*
 * Wraps a package list reply with a status code, error flag and message.
 */
package com.peldania.android.domain.model

/**
 * The data field is nullable and nested, so readers must handle null and walk each inner list.
 */
data class PackageListResponse(
    val code: Int,
    val data: List<List<PackageList>>?,
    val error: Boolean,
    val message: String
)
