/*
 * Bundles an integer flag with a follower id as one value.
 */
package com.peldania.android.domain.requests

data class FollowUnfollowtRequest(
    val flag: Int,
    val follower_id: Int
)
