/*
 * Request object holding one integer item_id and no other data.
 */
package com.peldania.android.domain.requests

data class RenewRequest(
    val item_id: Int
)
