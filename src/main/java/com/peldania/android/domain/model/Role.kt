/*
 * Describes a user role with its pivot link and timestamps, and can be parcelled to pass between
 * Android components.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize

data class Role(
    val created_at: String,
    val custom_role: Int,
    val guard_name: String,
    val id: Int,
    val name: String,
    val pivot: Pivot,
    val updated_at: String
) : Parcelable
