/*
 * Opens the activity's main-image picker, limited to image MIME types, when invoked.
 */
package com.peldania.android.ui.home

internal class PickImageAction(activity: AddPostActivity) : () -> Unit {
    private val activity: AddPostActivity

    init {
        this.activity = activity
    }

    override fun invoke() {
        activity.mainImageLauncher.launch("image/*")
    }
}
