/*
 * Switches AddListActivity between two display states. It tints addImage or closeImage black,
 * tints the other grey300, then calls setGridLayout. Action 0 darkens addImage and passes false;
 * any other value darkens closeImage and passes true. SRC_IN swaps the icon's colour but keeps its
 * alpha shape.
 */
package com.peldania.android.ui.home

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.peldania.android.R

class TabHighlightRunnable(private val activity: AddListActivity, private val action: Int) : Runnable {
    override fun run() {
        with(activity) {
            when (action) {
                0 -> {
                    getBinding().addImage.setColorFilter(
                        ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN
                    )
                    getBinding().closeImage.setColorFilter(
                        ContextCompat.getColor(this, R.color.grey300), PorterDuff.Mode.SRC_IN
                    )
                    setGridLayout(false)
                }

                else -> {
                    getBinding().closeImage.setColorFilter(
                        ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN
                    )
                    getBinding().addImage.setColorFilter(
                        ContextCompat.getColor(this, R.color.grey300), PorterDuff.Mode.SRC_IN
                    )
                    setGridLayout(true)
                }
            }
        }
    }
}
