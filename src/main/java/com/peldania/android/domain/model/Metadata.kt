/*
 * Groups an email, platform type and three integer ids in one value-equal record.
 */
package com.peldania.android.domain.model

data class Metadata(
    val email: String,
    val package_id: Int,
    val payment_transaction_id: Int,
    val platform_type: String,
    val user_id: Int
)
