/*
 * Links a model id and model type to a role id, made Parcelable through Parcelize.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pivot(
    val model_id: Int,
    val model_type: String,
    val role_id: Int
) : Parcelable
