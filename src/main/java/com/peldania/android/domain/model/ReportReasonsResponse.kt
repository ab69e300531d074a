/*
 * Wraps one page of report reasons with the response code, error flag and message.
 */
package com.peldania.android.domain.model

data class ReportReasonsResponse(
    val code: Int,
    val data: ReportReasonsData,
    val error: Boolean,
    val message: String
)

data class ReportReasonsData(
    val current_page: Int,
    val data: List<DataX>,
    val last_page: Int,
    val total: Int
)
