/*
 * One page of notifications, in a mutable list, with paging counts.
 */
package com.peldania.android.domain.model

data class NotificationData(
    val current_page: Int,
    val data: ArrayList<NotificationDataX>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
