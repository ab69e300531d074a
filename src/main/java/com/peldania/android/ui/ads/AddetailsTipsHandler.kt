/*
 * Shows the tips returned by the server in a bottom sheet for the current ad. On a success without
 * error, the sheet's list is filled through Tipsadapter. The continue button hands its click,
 * together with the sheet and sectionData, to AddetailsDialogClickListener. A success whose error
 * is true or null shows nothing, and an Error shows a toast.
 */
package com.peldania.android.ui.ads

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.TipsResponse
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.profile.adapter.Tipsadapter
import com.peldania.android.utils.Global
import com.google.android.material.bottomsheet.BottomSheetDialog

fun handleTipsResponse(response: ApiResponse<TipsResponse>, activity: Addetails, sectionData: SectionData?) {
    when (response) {
        is ApiResponse.Success -> {
            if (response.data.error == false) {
                val data = response.data.data
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
                // The view is inflated with a null parent because setContentView gives it the
                // sheet's container.
                val bottomSheetView = activity. layoutInflater.inflate(R.layout.tips_bottom, null)
                bottomSheetDialog.setContentView(bottomSheetView)
                val tipsList = bottomSheetView.findViewById<RecyclerView>(R.id.tips_list)
                val continueOffer = bottomSheetView.findViewById<TextView>(R.id.continueOffer)
                // A new listener object is built on each click.
                continueOffer.setOnClickListener {
                    // The sheet is passed to the offer dialog listener along with sectionData.
                    AddetailsDialogClickListener(activity, sectionData, bottomSheetDialog, 0).onClick(it)
                }
                val tipsAdapter = Tipsadapter(activity, data) { position ->

                }
                tipsList.adapter = tipsAdapter
                bottomSheetDialog.show()
            }

        }
        is ApiResponse.Error -> {
            Global.showToast(activity,response.message)
        }
        else -> {
        }
    }
}
