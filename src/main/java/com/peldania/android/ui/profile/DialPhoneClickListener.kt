/*
 * Positive-button handler for the support call dialog: it opens the dialer with a tel: URI of the
 * number, which does not place the call, then dismisses the dialog.
 */
package com.peldania.android.ui.profile

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class DialPhoneClickListener(private val activity: ContactUsActivity, private val phoneNumber: String) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:" + phoneNumber))
        activity.startActivity(intent)
        dialog.dismiss()
    }
}
