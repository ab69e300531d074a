/*
 * Post-processes a saved ID photo and passes it into the verification flow. The file is decoded,
 * turned upright from its EXIF orientation, recompressed into the cache directory and exposed as a
 * FileProvider URI. That URI fills the front or back field of the host activity's
 * verificationInfo, which then goes to saveInfoAndNext. Last, a CaptureIdPreviewFragment on the
 * current pager page gets the side and shows the image. Capture errors are only logged.
 */
package com.peldania.android.ui.auth.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.FileProvider
import com.peldania.android.ui.auth.UserVerificationActivity
import com.peldania.android.utils.Global
import java.io.File
import java.io.FileOutputStream

class TakePhotoCallback(
    private val fragment: CaptureIdFragment,
    private val outputFile: File
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // A file that cannot be decoded makes this throw rather than continue.
        var bitmap: Bitmap = BitmapFactory.decodeFile(outputFile.absolutePath)!!
        val context = fragment.requireContext()

        try {
            val ei = ExifInterface(outputFile.absolutePath)
            // A missing orientation tag counts as normal, so the bitmap stays as it is.
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            bitmap =
                when (orientation) {
                    // For example, a ROTATE_90 tag turns the bitmap 90 degrees; flipped or
                    // transposed tags fall to else and stay unchanged.
                    ExifInterface.ORIENTATION_ROTATE_90 -> Global.rotateBitmap(bitmap, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> Global.rotateBitmap(bitmap, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> Global.rotateBitmap(bitmap, 270f)
                    else -> bitmap

                }
        } catch (e: Exception) {
            // If the EXIF data cannot be read, the unrotated bitmap is still saved.
            e.printStackTrace()
        }

        val myUri: Uri? = try {
            // The timestamped name keeps each rotated copy apart from earlier ones in the cache.
            val file = File(context.cacheDir, "rotated_${System.currentTimeMillis()}.jpg")
            // JPEG quality 60 lowers file size at the cost of detail, and use closes the stream
            // even if compress throws.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
                outputStream.flush()
            }

            // The authority must match a provider declared as the package name plus ".provider";
            // otherwise this throws and the URI becomes null.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                file
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        Log.d("ImageSaved", "Image URI: $myUri")

        // The hard cast throws if another activity hosts the fragment. A null verificationInfo
        // leaves both fields unset.
        val activity = fragment.requireActivity() as UserVerificationActivity
        val verificationInfo = activity.verificationInfo

        if (fragment.isFrontSide) {
            verificationInfo?.filePathUri = myUri
            verificationInfo?.filePathUri.toString()
        } else {
            verificationInfo?.filePathBack = myUri
            verificationInfo?.filePathBack.toString()
        }

        val hostActivity = fragment.activity as? UserVerificationActivity
        if (hostActivity != null) {
            // saveInfoAndNext receives the info object even when it is null.
            hostActivity.saveInfoAndNext(verificationInfo)
        }



        val activity2 = fragment.activity as? UserVerificationActivity

        activity2?.let { act ->
            val isFront = fragment.isFrontSide // copy value from fragment
            val fragments = act.fragments
            val viewPager = act.viewPager

            // The current page is read after saveInfoAndNext, so it is whatever page that call
            // leaves showing. Pages that are not preview fragments are skipped.
            val previewFragment = fragments[viewPager.currentItem] as? CaptureIdPreviewFragment
            if (previewFragment != null && previewFragment.isAdded) {
                if (previewFragment.activity is UserVerificationActivity) {

                    // pass data to fragment
                    previewFragment.frontSide = isFront

                    val previewInfo = (previewFragment.activity as UserVerificationActivity).verificationInfo
                    if (previewInfo != null) {
                        val uri = if (previewFragment.frontSide)
                            previewInfo.filePathUri
                        else
                            previewInfo.filePathBack

                        // A null URI for the chosen side leaves the preview image untouched.
                        uri?.let {
                            it.toString()
                            previewFragment.imagePreview?.setImageURI(it)
                        }
                    }
                }
            }
        }

    }

    override fun onError(exception: ImageCaptureException) {
        // Failures are logged under the fragment's logTag. The user sees no message and no retry
        // is started.
        Log.e(
            fragment.logTag, "Photo capture failed: ${exception.message}", exception
        )
    }


}
