/*
 * Parcelable user details; all four text fields are nullable, while isMobileLogin is a non-null
 * Int.
 */
package com.peldania.android.domain.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDataModel(
    var countryCode: String?,
    var name: String?,
    var email: String?,
    var mobile: String?,
    var isMobileLogin: Int
) : Parcelable
