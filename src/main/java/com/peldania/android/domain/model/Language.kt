/*
 * Holds one language's code, names, image, per-target file names, right-to-left flag and untyped
 * timestamps.
 */
package com.peldania.android.domain.model

data class Language(
    val app_file: String,
    val code: String,
    val created_at: Any,
    val id: Int,
    val image: String,
    val name: String,
    val name_in_english: String,
    val panel_file: String,
    val rtl: Boolean,
    val updated_at: Any,
    val web_file: String
)
