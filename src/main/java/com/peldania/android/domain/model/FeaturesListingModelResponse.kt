/*
 * Holds a status code, error flag, message and list of FeaturesListingData, and any of these
 * fields may be null.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesListingModelResponse(
    val code: Int?,
    val data: List<FeaturesListingData>?,
    val error: Boolean?,
    val message: String?
) : Parcelable
