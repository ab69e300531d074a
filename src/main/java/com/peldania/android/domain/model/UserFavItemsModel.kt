/*
 * Wraps one UserFavData page together with a numeric code, an error flag and a message.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserFavItemsModel(
    val code: Int,
    val data: UserFavData,
    val error: Boolean,
    val message: String
) : Parcelable
