/*
 * Wraps a package reply whose data field has no fixed type.
 */
package com.peldania.android.domain.model

/**
 * Because data is typed as Any, callers must check or cast it before reading its contents.
 */
data class PackageModelResponse(
    val code: Int,
    val data: Any,
    val error: Boolean,
    val message: String
)
