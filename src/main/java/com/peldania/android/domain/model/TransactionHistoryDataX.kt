/*
 * Immutable Parcelable record tying a package and payment transaction to a user, with both ids,
 * date strings and usage limits; every field is nullable, so absent values stay null.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionHistoryDataX(
    val created_at: String?,
    val end_date: String?,
    val id: Int?,
    val `package`: Package?,
    val package_id: Int?,
    val payment_transaction: PaymentTransactions?,
    val payment_transactions_id: Int?,
    val remaining_days: String?,
    val remaining_item_limit: Int?,
    val start_date: String?,
    val total_limit: Int?,
    val updated_at: String?,
    val used_limit: Int?,
    val user: TransactionHistoryUser?,
    val user_id: Int?
) : Parcelable
