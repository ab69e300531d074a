/*
 * Response envelope: status code, error flag, message and sold-out user list.
 */
package com.peldania.android.domain.model

data class SoldOutUserListRes(
    val code: Int,
    val `data`: List<SoldOutUserData>,
    val error: Boolean,
    val message: String
)
