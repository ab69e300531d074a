/*
 * Turns a successful report-reasons reply into a report dialog for the current ad. The reasons
 * fill a RecyclerView whose adapter writes the tapped row into a shared IntRef. The submit
 * listener reads that same ref, along with the ad id and the reasons. The addReport collector
 * passes each result, together with the dialog, to handleReportResponse. An Error only shows a
 * toast.
 */
package com.peldania.android.ui.ads

import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.ReportReasonsResponse
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.home.adapter.ReportReasonAdapter
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun handleReportReasonsResponse(response: ApiResponse<ReportReasonsResponse>, activity: Addetails, sectionData: SectionData?) {
    when (response) {
        is ApiResponse.Success -> {
            val reportReasons = response.data
            // sectionData and its id must be non-null here, or the !! throws before any dialog is
            // built.
            val reviewId: Int = sectionData?.id!!

            val dialog = Dialog(activity)

            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(R.layout.report_dialog, null)
            dialog. requestWindowFeature(Window.FEATURE_NO_TITLE)

            dialog.setContentView(dialogView)
            dialog.setCancelable(true)
            val window = dialog.window
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            val recyclerView = dialogView.findViewById<RecyclerView>(R.id.report_reason_list)
            val submitButton = dialogView.findViewById<TextView>(R.id.btnok)
            val cancelButton = dialogView.findViewById<TextView>(R.id.cancel)

            // This mutable box lets the adapter lambda change the choice after this function
            // returns, so the submit listener reads the latest pick. It starts at 0.
            val selectedPosition = Ref.IntRef()

            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = ReportReasonAdapter(activity, reportReasons.data.data) { position ->
                selectedPosition.element = position // Update selected position
            }

            submitButton.setOnClickListener(AdActionClickListener(activity, reviewId, reportReasons, selectedPosition))
            cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            // A new collector starts each time reasons arrive. It runs in the activity's
            // lifecycleScope and is cancelled when this dialog is dismissed.
            val reportJob = activity.dataViewModel.addReport.onEach {
                activity.handleReportResponse(it, dialog)
            }.launchIn(activity.lifecycleScope)
            dialog.setOnDismissListener {
                reportJob.cancel()
            }
            // The collector is started before show, so it is already listening when submit is
            // pressed.
            dialog.show()
        }
        is ApiResponse.Error -> {
            Global.showToast(activity,response.message)
        }
        else -> {
        }
    }
}
