/*
 * Holds one payment transaction record; every field is nullable, so any value may be absent.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into a Bundle.
 */
@Parcelize
data class PaymentTransactions(
    val amount: Double?,
    val created_at: String?,
    val city: String?,
    val id: Int?,
    val order_id: String?,
    val payment_gateway: String?,
    val payment_status: String?,
    val updated_at: String?,
    val user_id: Int?
) : Parcelable
