/*
 * Handles the two choices of a photo-source bottom sheet opened from UpdateProfile. Type 0 opens
 * the camera and any other value opens the image picker. Either way the sheet is dismissed first,
 * and the host's launchCamera, permissionLauncher or galleryLauncher takes over.
 */
package com.peldania.android.ui.auth

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ProfilePhotoOptionClickListener(
    private val dialog: BottomSheetDialog,
    private val profile: UpdateProfile,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(vw: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                // Without camera permission, permissionLauncher asks for it, and launchCamera is
                // not called from here.
                if (ContextCompat.checkSelfPermission(
                        profile,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    profile.launchCamera()
                } else {
                    profile.permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            else -> {
                dialog.dismiss()
                profile.galleryLauncher.launch("image/*")
            }
        }
    }
}
