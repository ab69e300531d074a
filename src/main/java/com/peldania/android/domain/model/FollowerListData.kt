package com.peldania.android.domain.model

/**
 * One page of followers or followings.
 */
data class FollowerListData(
    val current_page: Int,
    val data: List<DataList>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
