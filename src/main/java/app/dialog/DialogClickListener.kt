/*
 * Routes a dialog click by tag: 0 and 1 go to the payment activity's back-confirm or back-cancel
 * handlers, and any other tag runs the stored callback with a crop image source.
 */
package app.dialog

import android.content.DialogInterface

import app.action.WebPaymentActivity

import com.canhub.cropper.CropImageActivity

// The tag selects which handler receives the click.
class DialogClickListener(val value: Any, val tag: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (tag) {
            // For tags 0 and 1, value must be a WebPaymentActivity or the cast throws.
            0 -> (value as WebPaymentActivity).onBackConfirmed(dialog!!, which)
            1 -> (value as WebPaymentActivity).onBackCancelled(dialog!!, which)
            else -> {
                // Button index 0 maps to CAMERA, and every other index maps to GALLERY.
                val lambda = value as Function1<CropImageActivity.Source, Unit>
                lambda.invoke(if (which == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY)
            }
        }
    }
}
