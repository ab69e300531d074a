/*
 * Handles the buttons of the ID preview screen. Action 0 goes back one page and refreshes the
 * capture page for the current side. Any other action submits when both front and back images
 * exist, or returns to capture the back when only the front exists. Submitting stacks both images
 * into one JPEG, puts its Uri and the selfie Uri into pending values 2 and 3, shows a loading
 * dialog and sends the map through the view model.
 */
package com.peldania.android.ui.auth.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.peldania.android.ui.auth.UserVerificationActivity
import com.peldania.android.utils.Global
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

class CaptureIdPreviewClickListener(
  private val fragment: CaptureIdPreviewFragment,
  private val action: Int,
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        (fragment.activity as? UserVerificationActivity)?.goToPreviousPage()
        (fragment.requireActivity() as UserVerificationActivity).updateCaptureId(fragment.frontSide)
      }

      else -> {
        // Throws if the activity's verificationInfo is null, and every later branch assumes it is
        // set.
        val verificationInfo = with(fragment.requireActivity() as UserVerificationActivity) { verificationInfo }!!

        if (verificationInfo.filePathUri != null && verificationInfo.filePathBack != null) {

          if ((fragment.requireActivity() as UserVerificationActivity).verificationInfo != null) {

            // A fresh map on each submit, so values from an earlier tap are not sent again.
            fragment.pendingValues = mutableMapOf()
            // Get file paths from verificationInfo
            val front: Uri = verificationInfo.filePathUri!!
            val back: Uri = verificationInfo.filePathBack!!

            val context = fragment.requireContext()

            // Stack the front and back images vertically into one JPEG
            val mergedFile = try {

              val frontBitmap = CaptureIdPreviewFragment.loadRotatedBitmap(context, front)
              val backBitmap = CaptureIdPreviewFragment.loadRotatedBitmap(context, back)

              if (frontBitmap != null && backBitmap != null) {
                // Width is the wider of the two images and height is their sum. For a 1000x600
                // front and an 800x700 back, the canvas is 1000x1300, the back is drawn from
                // y=600, and the 200 px to the right of the back stay uncovered.
                val combinedBitmap = Bitmap.createBitmap(
                  max(frontBitmap.width, backBitmap.width), frontBitmap.height + backBitmap.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(combinedBitmap)
                canvas.drawBitmap(frontBitmap, 0f, 0f, null)
                canvas.drawBitmap(backBitmap, 0f, frontBitmap.height.toFloat(), null)

                val mergedFile = File(context.cacheDir, "merged_image.jpg")
                FileOutputStream(mergedFile).use { stream ->
                  combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }

                // Recycling comes only after compress has written the file. The value returned is
                // a FileProvider content Uri, not a File.
                frontBitmap.recycle()
                backBitmap.recycle()
                combinedBitmap.recycle()

                FileProvider.getUriForFile(
                  context, "${context.packageName}.provider", mergedFile
                )
              } else null
            } catch (e: Exception) {
              e.printStackTrace()
              null
            } catch (e: OutOfMemoryError) {
              e.printStackTrace()
              null
            }

            mergedFile?.let {
              Log.d("MergedFilePath", "File path: $mergedFile")
              fragment.addPendingValue(2, mergedFile.toString())
            }

            // Requires imageUri to be set, and a null throws before the loading dialog appears.
            fragment.addPendingValue(3, verificationInfo.imageUri!!.toString())

            val businessNameValue = verificationInfo.businessName ?: ""
            Global.showLoadingDialog(fragment.requireActivity())
            val keyValueMap = Global.convertKeysToString(fragment.pendingValues)
            with((fragment.requireActivity() as UserVerificationActivity).itemViewModel) {
              sendVerificationRequest(fragment.requireContext(), businessNameValue, keyValueMap)

            }
          }
        } else if (verificationInfo.filePathUri != null) {
          // Fallback: only front image exists
          (fragment.requireActivity() as UserVerificationActivity).goToPreviousPage()
          // Switching to the back side lets the capture page collect the second image before the
          // next submit.
          fragment.frontSide = false
          (fragment.requireActivity() as UserVerificationActivity).updateCaptureId(fragment.frontSide)
        }
      }
    }
  }
}
