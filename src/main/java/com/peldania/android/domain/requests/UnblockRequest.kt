/*
 * Carries one integer blocked_user_id and no other fields.
 */
package com.peldania.android.domain.requests

data class UnblockRequest(
    val blocked_user_id: Int
)
