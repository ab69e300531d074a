/*
 * Wraps a list of block-list entries with a code, error flag and message.
 */
package com.peldania.android.domain.model

data class BlockListResponse(
    val code: Int,
    val `data`: List<BlockListData>,
    val error: Boolean,
    val message: String
)
