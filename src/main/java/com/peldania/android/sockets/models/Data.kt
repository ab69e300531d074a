/*
 * Parcelable page with a current page number, a total, and a nullable list whose entries may also
 * be null.
 */
package com.peldania.android.sockets.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    val current_page: Int,
    val data: List<DataList?>?,
    val total: Int
) : Parcelable
