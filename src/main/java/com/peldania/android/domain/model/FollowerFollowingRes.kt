package com.peldania.android.domain.model

/**
 * Answer of follow-unfollow and manage-favourite: the follow flag and the seller's counts.
 */
data class FollowerFollowingRes(
    val code: Int,
    val data: FollowerData,
    val error: Boolean,
    val message: String
)
