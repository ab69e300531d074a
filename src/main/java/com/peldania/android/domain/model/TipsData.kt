/*
 * Plain holder for a description, id, translated name and untyped translations list.
 */
package com.peldania.android.domain.model

data class TipsData(
    val description: String,
    val id: Int,
    val translated_name: String,
    val translations: List<Any>
)
