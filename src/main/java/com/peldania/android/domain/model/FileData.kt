/*
 * Pairs an audio string with a file string, and neither field accepts null.
 */
package com.peldania.android.domain.model

data class FileData(
    val audio: String,
    val file: String
)
