/*
 * Holds one page of TransactionHistoryDataX entries, along with paging counters that may be null.
 */
package com.peldania.android.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so this page can travel in Android Bundles and Intents.
 */
@Parcelize
data class TransactionHistoryData(
    val current_page: Int?,
    val data: List<TransactionHistoryDataX?>,
    val last_page: Int?,
    val per_page: Int?,
    val total: Int?
) : Parcelable
