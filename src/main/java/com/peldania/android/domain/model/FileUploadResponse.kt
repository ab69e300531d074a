/*
 * Wraps a code, error flag, message and FileData, and none of them is nullable.
 */
package com.peldania.android.domain.model

data class FileUploadResponse(
    val code: Int,
    val data: FileData,
    val error: Boolean,
    val message: String
)
