/*
 * Response envelope: a required integer code plus nullable data, error flag and message,
 * parcelable between Android components.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionHistoryResponse(
    val code: Int,
    val data: TransactionHistoryData?,
    val error: Boolean?,
    val message: String?
) : Parcelable
