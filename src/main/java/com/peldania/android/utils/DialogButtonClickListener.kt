/*
 * On click, runs the wrapped dialog's onConfirm callback when type is 0, or its optional onCancel
 * callback for any other type, then dismisses the dialog.
 */
package com.peldania.android.utils

import android.view.View

class DialogButtonClickListener(private val dialog: CustomMessageDialog,  private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.onConfirm.invoke()
                dialog.dialog.dismiss()
            }
            else -> {
                dialog.onCancel?.invoke()
                dialog.dialog.dismiss()
            }
        }
    }
}
