/*
 * Carries one package's details, and every field is nullable, so any of them can be missing.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so a new field must be
 * added as a constructor val to be carried.
 */
@Parcelize
data class Package(
    val categories: String?,
    val category: String?,
    val created_at: String?,
    val description: String?,
    val discount_in_percentage: Int?,
    val duration: String?,
    val final_price: Int?,
    val icon: String?,
    val id: Int?,
    val ios_product_id: String?,
    val item_limit: String?,
    val name: String?,
    val price: Double?,
    val status: Int?,
    val tier: Int?,
    val type: String?,
    val updated_at: String?
) : Parcelable
