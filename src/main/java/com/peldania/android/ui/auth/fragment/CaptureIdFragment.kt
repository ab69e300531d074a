/*
 * Shows a back-camera preview for photographing one side of an ID document and saves each shot as
 * a JPEG. onViewCreated finds the views, picks an output folder and wires the capture label.
 * startCamera then binds a preview and an ImageCapture to this fragment's lifecycle, and
 * takePicture hands the saved file to TakePhotoCallback. isFrontSide picks both the instruction
 * texts set in onResume and the side the callback stores, so it must be set before capture.
 * onDestroy unbinds the camera.
 */
package com.peldania.android.ui.auth.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.peldania.android.R
import com.peldania.android.ui.auth.UserVerificationActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CaptureIdFragment : Fragment(R.layout.fragment_id_proof_capture) {
    /**
     * Set only once the camera provider is bound; takePicture does nothing while it is null.
     */
    var imageCapture: ImageCapture? = null
    var previewView: PreviewView? = null
    var isFrontSide: Boolean = false

    var cameraExecutor: ExecutorService? = null
    var captureText: TextView? = null
    var stepTitleText: TextView? = null
    var instructionText: TextView? = null
    /**
     * Kept so that onDestroy can unbind the use cases bound here.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * isFrontSide is stored first so later callbacks read the side being captured. The provider
     * listener runs on the main executor. Binding errors are printed and shown in a toast; the
     * camera then stays unbound.
     */
    fun startCamera(context: Context, isFrontSide: Boolean) {
        try {
            this.isFrontSide = isFrontSide
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

            cameraProviderFuture.addListener({
                try {
                    val cameraProvider = cameraProviderFuture.get()
                    this.cameraProvider = cameraProvider

                    // Clearing earlier bindings first lets startCamera run again, for example for
                    // the other side, without stacking a second preview and capture.
                    cameraProvider.unbindAll()

                    // If previewView is still null, the preview gets no surface provider and shows
                    // nothing.
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(previewView?.surfaceProvider)
                    }

                    // The capture mode favours speed over image quality.
                    imageCapture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build()

                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                    // Binding to the fragment makes the camera start and stop with the fragment's
                    // lifecycle.
                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageCapture
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        context,
                        "Unable to start the camera.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, ContextCompat.getMainExecutor(context))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val requestCode = 20

    /**
     * Checks each entry of requiredPermissions. The first one not granted shows a toast and
     * finishes the host activity instead of starting the camera.
     */
    private fun startCamera() {
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    requireContext(),
                    "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT
                ).show()
                requireActivity().finish()
                return
            }
        }
        startCamera(requireContext(), isFrontSide)
    }

    val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

    override fun onDestroy() {
        super.onDestroy()
        cameraProvider?.unbindAll()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only results for requestCode are handled. grantResults is not read; the permissions are
        // queried again instead.
        if (requestCode == this.requestCode) {
            startCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        isFrontSide.toString()

        // Texts are set only after onViewCreated has found the views, and both TextViews are
        // assumed to be found together.
        if (stepTitleText != null) {
            if (isFrontSide) {
                stepTitleText!!.text = getString(R.string.submit_the_front_of_your_id_proof)
                instructionText!!.text =
                    getString(R.string.place_the_front_side_of_the_id_proof_inside_this_box)
            } else {
                stepTitleText!!.text = getString(R.string.submit_the_back_of_your_id_proof)
                instructionText!!.text =
                    getString(R.string.place_the_back_side_of_the_id_proof_inside_this_box)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var imgButton = view.findViewById<View>(R.id.toolBar).findViewById<ImageView>(R.id.imgBack)
        // Clicks are ignored unless the fragment is in the RESUMED state.
        imgButton.setOnClickListener {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                CaptureIdClickListener(this, 0).onClick(it)
            }
        }
        stepTitleText = view.findViewById(R.id.tvStepTitleCapture)
        instructionText = view.findViewById(R.id.txtInstruction)
        captureText = view.findViewById(R.id.txtCapture)
        previewView = view.findViewById(R.id.viewFinder)
        view.findViewById<View>(R.id.cardFrame)
        // Uses an app-named folder in the first external media directory and creates it if needed.
        // If no such directory exists or creation fails, the app-private filesDir is used.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }

        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else requireActivity().filesDir

        cameraExecutor = Executors.newSingleThreadExecutor()
        // captureText must exist in the layout, and capture runs only while the fragment is
        // resumed.
        captureText!!.setOnClickListener {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) takePicture()
        }
    }

    private fun takePicture() {
        // Returns silently when the camera has not been bound yet.
        val imageCapture = imageCapture ?: return

        // The name comes from the current time in filenameFormat, down to milliseconds, so shots
        // taken in different milliseconds get distinct files.
        val photoFile = File(
            outputDirectory, SimpleDateFormat(
                filenameFormat, Locale.getDefault()
            ).format(System.currentTimeMillis()) + ".jpg"
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // The callback runs on the main thread, so TakePhotoCallback can reach views and the
        // activity directly.
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(requireContext()), TakePhotoCallback( this, photoFile)
        )
    }

    val logTag = "CameraXGFG"
    val filenameFormat = "yyyy-MM-dd-HH-mm-ss-SSS"
    /**
     * Null until onViewCreated picks the folder, so takePicture relies on that having run.
     */
    private var outputDirectory: File? = null


}
