/*
 * Handles taps on the contact screen according to the action code given at construction: 0 closes
 * the activity, 1 offers a support call, and any other code opens a mail dialog. Both contact
 * paths read the company settings held in Global. When the needed field is absent or empty, they
 * ask the activity's view model for settings again and show an error snackbar instead.
 */
package com.peldania.android.ui.profile

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.peldania.android.R
import com.peldania.android.ui.home.DismissDialogListener
import com.peldania.android.utils.ContactUsDialog
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil

class ContactUsClickListener(
    private val activity: ContactUsActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes other than 0 and 1, for example 2, all fall through to the mail branch.
        when (action) {
            0 -> {
                activity.finish()
            }
            // Call support; without a known phone number the settings are reloaded
            1 -> {
                val settingsData = Global.settingsData
                if (settingsData?.company_tel1 != null && settingsData.company_tel1.length != 0) {
                    val companyTel1 = settingsData.company_tel1
                    // The captured number is handed to DialPhoneClickListener, which uses it only
                    // if the user presses the positive button.
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.call_us))
                        .setMessage(activity.getString(R.string.would_you_like_to_call_our_support))
                        .setPositiveButton(
                            activity.getString(R.string.call),
                            DialPhoneClickListener(activity, companyTel1)
                        )
                        .setNegativeButton(
                            activity.getString(R.string.cancel),
                            DismissDialogListener(2)
                        )
                        .show()
                } else {
                    activity.dataViewModel.getSettings("")
                    SnackBarUtil.showSnackBar(
                        activity.findViewById<View?>(android.R.id.content),
                        activity.getString(R.string.somethingwentwrong)
                    )
                }
            }
            // Mail support; without a known address the settings are reloaded
            else -> {
                val settingsData = Global.settingsData
                if (settingsData?.company_email != null && settingsData.company_email.length != 0) {
                    // Each tap builds a new ContactUsDialog, and its dialog is shown only if it is
                    // not already showing.
                    val contactUsDialog = ContactUsDialog(activity)
                    val dialog = contactUsDialog.dialog
                    if (!dialog.isShowing) dialog.show()
                } else {
                    activity.dataViewModel.getSettings("")
                    SnackBarUtil.showSnackBar(
                        activity.findViewById<View?>(android.R.id.content),
                        activity.getString(R.string.somethingwentwrong)
                    )
                }
            }
        }
    }
}
