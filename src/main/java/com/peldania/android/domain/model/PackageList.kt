/*
 * Holds one package entry as an immutable value, keeping prices, the discount, duration, item
 * limit and timestamps as strings.
 */
package com.peldania.android.domain.model

/**
 * Generated equality and copy cover all nineteen fields, so two entries are equal only when every
 * value matches.
 */
data class PackageList(
    val categories: String,
    val created_at: String,
    val description: String,
    val discount_in_percentage: String,
    val duration: String,
    val final_price: String,
    val icon: String,
    val id: Int,
    val ios_product_id: String,
    val is_active: Boolean,
    val item_limit: String,
    val name: String,
    val price: String,
    val title: String,
    val purchaseAllow: Boolean,
    val status: Int,
    val tier: Int,
    val type: String,
    val updated_at: String
)
