/*
 * Shows the server's message for a finished report request as a toast, closing the report dialog
 * only when the request succeeded.
 */
package com.peldania.android.ui.ads

import android.app.Dialog

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.utils.Global

fun Addetails.handleReportResponse(response: ApiResponse<out CommonSuccess>, dialog: Dialog) {
   when (response) {
      is ApiResponse.Success -> {
         Global.showToast(
            this, response.data.message
         )
         // On an error the dialog stays open; other response states are ignored.
         dialog.dismiss()
      }

      is ApiResponse.Error -> Global.showToast(this, response.message)

      else -> Unit
   }
}
