/*
 * Builds a full-screen, untitled dialog on a white window and wires its two text buttons to
 * MultiActionClickListener with codes 8 and 9. Callers show and dismiss it through the public
 * dialog field, since nothing here calls show.
 */
package com.peldania.android.utils

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.peldania.android.R
import com.peldania.android.ui.ads.MultiActionClickListener

class AskLocationDialog(activity: FragmentActivity, fragment: Fragment) {

    val dialog: Dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close this dialog.
        dialog.setCancelable(false)

        val view = LayoutInflater.from(activity).inflate(R.layout.activity_ask_location, null)
        dialog.setContentView(view)

        val btnLocationGet = dialog.findViewById<TextView>(R.id.txtLocationGet)
        val txtknowmore = dialog.findViewById<TextView>(R.id.otherlocation)
        // Code 8 gets the fragment and then this wrapper, while code 9 below gets this wrapper and
        // then the activity, so the argument order differs between the two.
        btnLocationGet.setOnClickListener(
            MultiActionClickListener(
                8,
                fragment,this
            )
        )
        txtknowmore.setOnClickListener(
            MultiActionClickListener(
                9,
                this,activity
            )
        )

        val window = dialog.getWindow()
        window?.setBackgroundDrawableResource(R.color.white)
        // This is set after setContentView so the window fills the screen whatever size the layout
        // itself asks for.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
