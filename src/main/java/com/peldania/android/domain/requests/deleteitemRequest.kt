/*
 * Wraps one integer id as the payload of deleteitemRequest.
 */
package com.peldania.android.domain.requests

data class deleteitemRequest(
    val id: Int
)
