/*
 * Parcelable buyer record whose id, name and profile may each be null, since none is required.
 */
package com.peldania.android.sockets.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Buyer(
    val id: Int?,
    val name: String?,
    val profile: String?
) : Parcelable
