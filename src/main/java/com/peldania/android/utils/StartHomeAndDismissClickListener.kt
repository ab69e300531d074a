/*
 * On click, opens the home screen with the reload flag, finishes the current activity and
 * dismisses the dialog, for any type value.
 */
package com.peldania.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.peldania.android.ui.home.HomeScreen

class StartHomeAndDismissClickListener(private val context: Context, private val dialog: Dialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The context must be an Activity, because the cast on the next line throws
                // ClassCastException otherwise.
                context.startActivity(Intent(context, HomeScreen::class.java).putExtra("intetype", "reloadUI"))
                (context as Activity).finish()
                dialog.dismiss()
            }
            else -> {
                context.startActivity(Intent(context, HomeScreen::class.java).putExtra("intetype", "reloadUI"))
                (context as Activity).finish()
                dialog.dismiss()
            }
        }
    }
}
