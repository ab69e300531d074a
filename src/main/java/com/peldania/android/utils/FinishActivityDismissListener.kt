/*
 * Finishes the owning activity when the dialog closes, for any type value.
 */
package com.peldania.android.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.peldania.android.ui.ads.AddPostLocationActivity

class FinishActivityDismissListener(context: AddPostLocationActivity, private val type: Int) : DialogInterface.OnDismissListener {
    private val context: Context = context

    /**
     * The cast to Activity cannot fail, because the constructor only accepts an
     * AddPostLocationActivity.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                (context as Activity).finish()
            }
            else -> {
                (context as Activity).finish()
            }
        }
    }
}
