/*
 * Wraps a NotificationData payload with a status code, error flag and message.
 */
package com.peldania.android.domain.model

data class NotificationResponse(
    val code: Int,
    val data: NotificationData,
    val error: Boolean,
    val message: String
)
