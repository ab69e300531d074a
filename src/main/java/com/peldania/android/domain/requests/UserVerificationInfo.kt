/*
 * Parcelable verification form values; five text fields default to empty strings and the three Uri
 * references default to null until assigned.
 */
package com.peldania.android.domain.requests

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserVerificationInfo(
    var fullName: String = "",
    var businessName: String = "",
    var address: String = "",
    var phone: String = "",
    var email: String = "",
    var imageUri: Uri? = null,
    var filePathUri: Uri? = null,
    var filePathBack: Uri? = null
) : Parcelable
