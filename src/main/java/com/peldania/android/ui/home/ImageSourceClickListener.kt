/*
 * Routes a tap on the two-item list to the camera or gallery callback, then dismisses the dialog
 * whichever item was chosen.
 */
package com.peldania.android.ui.home

import android.content.DialogInterface

class ImageSourceClickListener(
    val cameraClick: () -> Unit,
    val galleryClick: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Item 0 is the camera, item 1 the gallery
        when (i) {
            0 -> cameraClick()
            1 -> galleryClick()
        }
        di.dismiss()
    }
}
