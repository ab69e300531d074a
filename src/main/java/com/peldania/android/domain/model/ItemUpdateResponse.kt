/*
 * Wraps a code, message, error flag and optional SectionData list, and only error can be
 * reassigned.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemUpdateResponse(val code: Int?, val `data`: List<SectionData>?, var error: Boolean?, val message: String?):Parcelable
