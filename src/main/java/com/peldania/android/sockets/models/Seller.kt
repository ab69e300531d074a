/*
 * Seller record whose fields may all be null, made Parcelable by the Parcelize plugin.
 */
package com.peldania.android.sockets.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Seller(
    val id: Int?,
    val name: String?,
    val profile: String?
) : Parcelable
