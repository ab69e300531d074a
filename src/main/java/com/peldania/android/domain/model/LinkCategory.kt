/*
 * Parcelable link entry whose label and URL may be null, unlike Link.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkCategory(val active : Boolean, val label : String?, val url : String?) : Parcelable {
}
