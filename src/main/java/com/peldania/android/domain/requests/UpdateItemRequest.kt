/*
 * Item id, status string and a sold_to id that may be null.
 */
package com.peldania.android.domain.requests

data class UpdateItemRequest(
    val item_id: Int,
    val status: String,
    val sold_to: Int?
)
