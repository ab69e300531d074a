/*
 * Plain, non-Parcelable category summary with every field non-null.
 */
package com.peldania.android.domain.model

data class Category(
    val id: Int,
    val image: String,
    val name: String,
    val translated_name: String
)
