package com.peldania.android.domain.model

/**
 * Answer of renew-item and post-draft-item; activePackage is false when no plan covers the ad.
 */
data class RenewResoponse(
    val code: Int,
    val data: RenewData,
    val error: Boolean,
    val message: String
)

data class RenewData(
    val activePackage: Boolean
)
