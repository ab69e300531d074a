/*
 * Builds a non-cancelable contact form dialog with subject, support email and message fields on a
 * transparent, content-sized window. The close icon dismisses through DialogDismissClickListener.
 * The send button hands the activity, the dialog and the three field views to
 * ContactEmailClickListener.
 */
package com.peldania.android.utils

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.peldania.android.R
import com.peldania.android.ui.ads.DialogDismissClickListener
import com.peldania.android.ui.profile.ContactUsActivity

class ContactUsDialog(
    activity: ContactUsActivity
) {

    val dialog: Dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_contact_us, null)
        dialog.setContentView(view)
        val sendMessage = dialog.findViewById<TextView>(R.id.txtSendMessage)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val edtSubject = dialog.findViewById<TextView>(R.id.edtSubject)
        val edSupportmail = dialog.findViewById<TextView>(R.id.edtSupportEmail)
        val edtMessage = dialog.findViewById<TextView>(R.id.edtMessage)

        imgClose.setOnClickListener(
            DialogDismissClickListener(dialog, 4)
        )

        // The support email is prefilled only when the global settings are loaded and hold a
        // non-empty company email; otherwise the field keeps what the layout gives it. The value
        // is read once, at construction.
        if (Global.settingsData != null && !Global.settingsData!!.company_email.isNullOrEmpty()) {
            edSupportmail.setText(Global.settingsData!!.company_email)
        }
        sendMessage.setOnClickListener(
            ContactEmailClickListener(activity, dialog, edSupportmail, edtSubject, edtMessage)
        )
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
