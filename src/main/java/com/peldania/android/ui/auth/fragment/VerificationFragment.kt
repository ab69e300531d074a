/*
 * Runs the selfie step of user verification. Tapping start checks the camera permission and
 * requests it if missing. launchCamera then sends an image-capture intent that writes to a fixed
 * cache file through a FileProvider Uri. When the camera returns, the callback undoes the EXIF
 * rotation or flip, saves a quality-60 copy under a timestamped name, stores it as
 * verificationInfo.imageUri, calls saveInfoAndNext, and previews it if the pager shows a
 * CaptureImageFragment. capturedImageUri links launchCamera to that callback.
 */
package com.peldania.android.ui.auth.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.peldania.android.R
import com.peldania.android.ui.auth.UserVerificationActivity
import java.io.File
import java.io.FileOutputStream

class VerificationFragment : Fragment(R.layout.fragment_verification_option) {

  /**
   * Set by launchCamera and read in the capture result, where a null throws. It is therefore saved
   * and restored under the capturedImageUri key across recreation.
   */
  private var capturedImageUri: Uri? = null

  // ✅ Camera Permission Launcher
  val cameraPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      if (isGranted) {
        launchCamera()
      } else {
        Toast.makeText(requireActivity(), "Camera permission denied!", Toast.LENGTH_SHORT).show()
      }
    }

  // ✅ Camera Capture Launcher
  private val imageCaptureLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        val context = requireActivity()
        val uri = capturedImageUri!!

        // Rotate or flip the captured image by its EXIF orientation and save it as a new JPEG in the cache
        val savedUri: Uri? = try {
          // EXIF is read from one stream and the bitmap is decoded from a second, because reading
          // EXIF consumes the first. A null stream or an undecodable image gives null.
          val stream = context.contentResolver.openInputStream(uri)
          if (stream != null) {
            val exif = try {
              ExifInterface(stream)
            } finally {
              stream.close()
            }
            val bitmapStream = context.contentResolver.openInputStream(uri)
            var bitmap = try {
              BitmapFactory.decodeStream(bitmapStream)
            } finally {
              bitmapStream?.close()
            }
            if (bitmap != null) {
              val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
              val matrix = Matrix()
              // Each case writes the EXIF orientation into the pixels, so a 4000x3000 image tagged
              // ROTATE_90 becomes 3000x4000. Any other value, including NORMAL or a missing tag,
              // leaves the bitmap as decoded.
              when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                  matrix.preScale(-1.0f, 1.0f)
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                  matrix.postRotate(180.0f)
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                  matrix.preScale(1.0f, -1.0f)
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                  matrix.postRotate(90.0f)
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                  matrix.postRotate(270.0f)
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
              }
              val cacheDir = context.cacheDir
              if (!cacheDir.exists()) {
                cacheDir.mkdirs()
              }
              // The timestamped name keeps each processed copy separate, while the raw capture
              // file is reused on every launch.
              val file = File(cacheDir, "image_" + System.currentTimeMillis() + ".jpg")
              val outputStream = FileOutputStream(file)
              try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
                outputStream.flush()
              } finally {
                outputStream.close()
              }
              // The authority must match the app's declared FileProvider, or getUriForFile throws
              // and the catch below turns that into null.
              FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            } else {
              null
            }
          } else {
            null
          }
        } catch (e: Exception) {
          e.printStackTrace()
          null
        }

        savedUri.toString()

        if (savedUri == null) {
          Toast.makeText(context, "Capture failed", Toast.LENGTH_SHORT).show()
          return@registerForActivityResult
        }

        // Requires the host to already hold a verificationInfo, and a null throws.
        val verificationInfo = (requireActivity() as UserVerificationActivity).verificationInfo!!
        verificationInfo.imageUri = savedUri!!

        verificationInfo.imageUri.toString()

        (activity as? UserVerificationActivity)?.saveInfoAndNext(verificationInfo)

        // The current page is looked up by pager index in the host's fragment list. The preview
        // updates only when that page is a CaptureImageFragment, and it needs its capturedImage
        // view to exist.
        val hostActivity = (activity as? UserVerificationActivity)!!
        val fragments = hostActivity.fragments
        val currentItem = hostActivity.viewPager.currentItem
        val currentFragment = fragments[currentItem]

        if (currentFragment is CaptureImageFragment) {
          val targetFragment = currentFragment
          if (targetFragment.requireActivity() is UserVerificationActivity) {
            val verificationActivity = targetFragment.requireActivity() as UserVerificationActivity
            val info = verificationActivity.verificationInfo
            if (info != null) {
              info.imageUri.toString()
              targetFragment.capturedImage!!.setImageURI(info.imageUri)
            }
          }
        }
      } else {
        Toast.makeText(requireContext(), "Capture failed", Toast.LENGTH_SHORT).show()
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      capturedImageUri = savedInstanceState.getParcelable<Uri>("capturedImageUri")
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable("capturedImageUri", capturedImageUri)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val startNowButton = view.findViewById<TextView>(R.id.startNowButton)
    val toolbar = view.findViewById<View>(R.id.toolBar)
    val backButton = toolbar.findViewById<ImageView>(R.id.imgBack)

    // ✅ Button click → Check camera permission
    startNowButton.setOnClickListener {
      checkCameraPermission()
    }

    backButton.setOnClickListener(VerificationClickListener(this, 1))
  }

  /**
   * If permission is granted, the camera opens at once. Otherwise the permission is requested,
   * with a toast first when the system says a rationale is due, and the answer arrives in
   * cameraPermissionLauncher.
   */
  private fun checkCameraPermission() {
    when {
      ContextCompat.checkSelfPermission(
        requireActivity(),
        Manifest.permission.CAMERA
      ) == PackageManager.PERMISSION_GRANTED -> {
        launchCamera()
      }
      shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
        Toast.makeText(requireActivity(), "Camera permission is required", Toast.LENGTH_SHORT).show()
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
      }
      else -> {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
      }
    }
  }

  fun launchCamera() {
    // Create file in the app's cache directory
    val imageFile = File(requireActivity().cacheDir, "captured_image.jpg")
    imageFile.parentFile?.mkdirs() // Ensure directory exists

    capturedImageUri = FileProvider.getUriForFile(
      requireContext(),
      "${requireActivity().packageName}.provider",
      imageFile
    )

    // EXTRA_OUTPUT makes the camera write the full image to the Uri, and the write-grant flag
    // gives it access to that Uri. The three front-camera extras are plain strings outside the
    // MediaStore API, so only camera apps that read them start on the front lens.
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
      putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
      putExtra("android.intent.extras.CAMERA_FACING", 1)
      putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
      putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
      addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    imageCaptureLauncher.launch(intent)
  }
}
