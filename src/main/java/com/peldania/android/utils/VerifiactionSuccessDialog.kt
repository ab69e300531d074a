package com.peldania.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.peldania.android.R
import com.peldania.android.ui.home.HomeScreen

/**
 * Shown once the identity documents were sent; its button closes the verification screen and
 * brings Home back on its Profile tab, which asks for the new status ("gotoprofile").
 */
class VerifiactionSuccessDialog(activity: Activity) {

    val dialog: Dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_verification_success)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.btnOk)?.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(Intent(activity, HomeScreen::class.java).putExtra("gotoprofile", true))
            activity.finish()
        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
