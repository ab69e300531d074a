/*
 * Carries the id of the report reason and the id of the reported item.
 */
package com.peldania.android.domain.requests

data class AddReportRequest(
    val report_reason_id: Int,
    val item_id: Int
)
