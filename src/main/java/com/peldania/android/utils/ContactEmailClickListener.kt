/*
 * Sends the contents of three text fields as an email through the system chooser, then closes the
 * dialog that holds them. The dialog is dismissed whether or not an email app was found.
 */
package com.peldania.android.utils

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.peldania.android.ui.profile.ContactUsActivity

class ContactEmailClickListener(context: ContactUsActivity, private val dialog: Dialog, private val emailField: TextView, private val subjectField: TextView, private val bodyField: TextView) : View.OnClickListener {
    private val context: Context = context

    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        // Recipients go in as a one-element array, because this extra takes a list of addresses.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailField.text.toString()))
        intent.putExtra(Intent.EXTRA_SUBJECT, subjectField.text.toString())
        intent.putExtra(Intent.EXTRA_TEXT, bodyField.text.toString())

        try {
            context.startActivity(Intent.createChooser(intent, "Send email..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, "No email client installed", Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }
}
