/*
 * Starts a camera capture on the given AddPostActivity: with CAMERA permission already granted it
 * calls launchCamera directly, otherwise it requests the permission, and the launcher callback
 * opens the camera if granted.
 */
package com.peldania.android.ui.home

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class OpenCameraAction(activity: AddPostActivity) : () -> Unit {
    private val activity: AddPostActivity = activity

    override fun invoke() {
        if (ContextCompat.checkSelfPermission(
                this.activity,
                Manifest.permission.CAMERA
            )
            ==
            PackageManager.PERMISSION_GRANTED
        ) {
            activity.launchCamera()
        } else {
            activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
