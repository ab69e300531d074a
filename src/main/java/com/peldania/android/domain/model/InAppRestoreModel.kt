package com.peldania.android.domain.model

/**
 * The fields of a store purchase's original JSON that a restore reads.
 */
data class InAppRestoreModel(
    val orderId: String?,
    val productId: String?,
    val purchaseToken: String?
)
