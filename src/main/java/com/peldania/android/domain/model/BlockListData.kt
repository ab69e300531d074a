/*
 * Holds one block-list entry: a numeric id, a name and a profile string.
 */
package com.peldania.android.domain.model

data class BlockListData(
    val id: Int,
    val name: String,
    val profile: String
)
