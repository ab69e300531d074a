/*
 * Wraps the single item id that a like request carries.
 */
package com.peldania.android.domain.requests

data class LikeRequest(
    val item_id: Int
)
