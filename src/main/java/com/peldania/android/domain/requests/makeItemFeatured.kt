/*
 * Wraps one integer item_id as the payload of makeItemFeatured.
 */
package com.peldania.android.domain.requests

data class makeItemFeatured(
    val item_id: Int
)
