/*
 * Shows a full-screen, non-cancelable dialog with the message from an item update response and a
 * buy button. The close icon goes through HomeRedirectClickListener and the buy button through
 * MultiActionClickListener code 10. Any dismissal of the dialog, by whichever path, runs
 * FinishActivityDismissListener on the same activity.
 */
package com.peldania.android.utils

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.peldania.android.R
import com.peldania.android.domain.model.ItemUpdateResponse
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.ui.ads.MultiActionClickListener

class BuyNowDialog(activity: AddPostLocationActivity, val response: ItemUpdateResponse) {

    val dialog: Dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val view = LayoutInflater.from(activity).inflate(R.layout.layout_buyplan_screen, null)
        dialog.setContentView(view)

        val tvMessage = dialog.findViewById<TextView>(R.id.txtMessage)
        tvMessage.setText(response.message)
        val btnBuy = dialog.findViewById<TextView>(R.id.buyNow)
        val imgClose =dialog.findViewById<ImageView>(R.id.imgClose)
        imgClose.setOnClickListener(
            HomeRedirectClickListener(activity, 0)
        )
        btnBuy.setOnClickListener(MultiActionClickListener(
            10,
            this,activity))

        // This is registered on the dialog itself rather than on a button, so it runs whenever the
        // dialog is dismissed, not only after the close icon.
        dialog.setOnDismissListener(FinishActivityDismissListener(activity, 0))

    val window = dialog.getWindow()
        window?.setBackgroundDrawableResource(R.color.white)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
