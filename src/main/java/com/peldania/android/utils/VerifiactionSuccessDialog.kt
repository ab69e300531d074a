package com.peldania.android.utils

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.peldania.android.R

/**
 * Shown once the identity documents were sent; its button closes the verification screen.
 */
class VerifiactionSuccessDialog(activity: Activity) {

    val dialog: Dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_verification_success)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.btnOk)?.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
