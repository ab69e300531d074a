/*
 * Holds only an Int type, so two items with equal type are equal.
 */
package com.peldania.android.domain.model

data class ShimmerItem(val type : Int)
