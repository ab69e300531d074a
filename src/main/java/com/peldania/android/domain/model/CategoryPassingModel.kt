/*
 * Carries an active flag plus a nullable label and URL as a Parcelable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryPassingModel  (
   val active: Boolean,
   val label: String?,
   val url: String?,
): Parcelable
