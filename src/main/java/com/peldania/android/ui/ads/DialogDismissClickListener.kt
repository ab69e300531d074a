/*
 * Dismisses the given dialog on click; every kind, including values outside 0 to 3, reaches the
 * same dismiss call, so kind does not change the behavior.
 */
package com.peldania.android.ui.ads

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(private val dialog: Dialog, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // kinds 0-3 serve the Addetails, UpdateProfile, ChatingActivity and BlockUserActivity dialogs
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
