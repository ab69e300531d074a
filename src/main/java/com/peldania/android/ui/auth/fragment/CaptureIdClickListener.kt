/*
 * Handles the two buttons of the ID capture screen. Action 0 returns the verification flow to its
 * previous page. Any other action takes a mirrored photo with the fragment's CameraX ImageCapture
 * into the cache directory and passes the file to TakePhotoCallback on the main thread.
 */
package com.peldania.android.ui.auth.fragment

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.peldania.android.ui.auth.UserVerificationActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CaptureIdClickListener(
  private val fragment: CaptureIdFragment,
  private val action: Int,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        (fragment.activity as? UserVerificationActivity)?.goToPreviousPage()
      }

      else -> {
        // Create a file to save the image
        fragment.imageCapture?.let { imageCapture ->
          val photoFile = File(
            fragment.requireActivity().cacheDir,
            SimpleDateFormat(
              fragment.filenameFormat,
              Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
          ).apply { parentFile?.mkdirs() }

          // Mirror the saved image horizontally
          val metadata = ImageCapture.Metadata().apply {
            isReversedHorizontal = true
          }

          // Create output options with metadata
          val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()

          imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(fragment.requireContext()), TakePhotoCallback(fragment, photoFile))

        }
      }
    }
  }
}
