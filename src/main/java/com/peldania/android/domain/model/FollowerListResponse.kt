/*
 * Wraps a page of followers with the code, error flag and message.
 */
package com.peldania.android.domain.model

data class FollowerListResponse(
    val code: Int,
    val data: FollowerListData,
    val error: Boolean,
    val message: String
)
