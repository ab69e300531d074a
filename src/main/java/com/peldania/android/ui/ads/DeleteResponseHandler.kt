/*
 * Handles the result of deleting an ad shown in Addetails, and every outcome calls
 * Global.dismissLoadingDialog. Only a Success whose body has error false and code 200 closes the
 * screen. If the screen was opened from a preview, it starts HomeScreen with the reloadUI extra.
 * Otherwise it returns the deleted id to the caller as an activity result. An Error shows its
 * message as a toast, and any other response state only dismisses the dialog.
 */
package com.peldania.android.ui.ads

import android.app.Activity
import android.content.Intent
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global

/**
 * Handles the delete ad response observed by Addetails.
 */
internal class DeleteResponseHandler(
    private val activity: Addetails,
    private val sectionData: SectionData?
) : suspend (ApiResponse<CommonSuccess>) -> Unit {

    override suspend fun invoke(response: ApiResponse<CommonSuccess>) {
        when (response) {
            is ApiResponse.Success -> {
                Global.dismissLoadingDialog()
                // A Success with error true or a code other than 200 only dismisses the dialog; no
                // message is shown and the screen stays open.
                if (!(response.data.error) && response.data.code == 200) {
                    Global.showToast(activity, response.data.message)
                    if (activity.fromPreview) {
                        activity.startActivity(
                            Intent(
                                activity, HomeScreen::class.java
                            ).putExtra("intetype", "reloadUI")
                        )
                        activity.finish()
                    } else {
                        val returnIntent = Intent()
                        // When sectionData is null, the extra carries null, and the caller still
                        // receives RESULT_OK.
                        returnIntent.putExtra("deletedProductId", sectionData?.id)
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                }
            }

            is ApiResponse.Error -> {
                Global.showToast(activity, (response).message)
                Global.dismissLoadingDialog()
            }

            else -> {
                Global.dismissLoadingDialog()
            }
        }
    }
}
