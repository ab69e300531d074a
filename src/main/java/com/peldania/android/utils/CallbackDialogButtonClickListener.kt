package com.peldania.android.utils

import android.app.Dialog
import android.view.View

/**
 * Runs the button's callback, then closes the dialog. type 0 is the cancel button, 1 the OK one.
 */
class CallbackDialogButtonClickListener(
    private val callback: () -> Unit,
    private val dialog: Dialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.invoke()
        dialog.dismiss()
    }
}
