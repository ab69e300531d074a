/*
 * Holds follower_id alongside follower and following counts, and only flag may be null.
 */
package com.peldania.android.domain.model

data class FollowerData(
    val flag: Int?,
    val follower_id: Int,
    val followersCount: Int,
    val followingCount: Int
)
