/*
 * Wraps a code, error flag, message and nested data; @Parcelize makes it Parcelable across
 * components.
 */
package com.peldania.android.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MyAdResponse(
    val code: Int,
    val data: MyAdResponseData,
    val error: Boolean,
    val message: String
) :Parcelable
