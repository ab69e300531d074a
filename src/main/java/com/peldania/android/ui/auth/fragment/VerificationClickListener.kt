/*
 * Handles two verification-step buttons, chosen by the action code. With 0, it opens the camera
 * through the fragment when CAMERA permission is already granted, and otherwise asks for it
 * through the fragment's permission launcher. Any other code asks the hosting verification
 * activity to return to the previous page.
 */
package com.peldania.android.ui.auth.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.peldania.android.ui.auth.UserVerificationActivity

class VerificationClickListener(
    private val fragment: VerificationFragment,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                when {
                    ContextCompat.checkSelfPermission(
                        fragment.requireActivity(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        fragment.launchCamera()
                    }

                    else -> {
                        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            else -> (fragment.activity as? UserVerificationActivity)?.goToPreviousPage()
        }
    }

}
