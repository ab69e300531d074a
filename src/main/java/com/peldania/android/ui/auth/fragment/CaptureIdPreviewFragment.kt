/*
 * Shows a captured photo of one side of an ID and reacts to the result of submitting verification.
 * Views are bound in onViewCreated, and back, retake and next all go through
 * CaptureIdPreviewClickListener, which gets the fragment and an action code. frontSide picks the
 * step title in onResume, so it must be set before the fragment resumes. Results come from the
 * host activity's itemViewModel flow, and loadRotatedBitmap turns a photo Uri into an upright
 * Bitmap.
 */
package com.peldania.android.ui.auth.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.ui.auth.UserVerificationActivity
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CaptureIdPreviewFragment : Hilt_CaptureIdPreviewFragment(R.layout.fragment_captured_id_preview) {

    /**
     * Lists of strings grouped by integer key; addPendingValue appends, so duplicates are kept in
     * insertion order.
     */
    var pendingValues = mutableMapOf<Int, MutableList<String>>()

    var frontSide: Boolean = false
    private lateinit var nextBackButton: TextView
    lateinit var imagePreview: ImageView
    private var stepTitle: TextView? = null

    /**
     * The list is created on the first value for a key, e.g. adding "a" then "b" under 3 gives
     * {3=[a, b]}.
     */
    fun addPendingValue(key: Int, value: String) {
        pendingValues.getOrPut(key) { mutableListOf() }.add(value)
    }


    override fun onResume() {
        super.onResume()
        // frontSide is read on every resume, so a value set while paused shows on return.
        // stepTitle is null before onViewCreated, so nothing changes then.
        val frontSide = frontSide
        stepTitle?.apply {
            if(frontSide)
                setText(getString(R.string.submit_the_front_of_your_id_proof))
            else
                setText(getString(R.string.submit_the_back_of_your_id_proof))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nextBackButton = view.findViewById(R.id.txtNextBackCapture)
        imagePreview = view.findViewById(R.id.imagePreview)
        stepTitle = view.findViewById(R.id.tvStepTitle)


        val appBar = view.findViewById<View>(R.id.toolBar)
        val backBtn = appBar.findViewById<ImageView>(R.id.imgBack)
        backBtn.setOnClickListener(CaptureIdPreviewClickListener(this, 0))

        // Next submits once both ID sides exist, or goes back to capture the back side.
        nextBackButton.setOnClickListener(CaptureIdPreviewClickListener(this, 1))

        val retakeButton = view.findViewById<TextView>(R.id.txtRetake)
        // Retake reuses the back button's handler, so both act the same.
        retakeButton.setOnClickListener {
            backBtn.performClick()
        }

        // The cast throws if any other activity hosts this fragment.
        val dataViewModel = (requireActivity() as UserVerificationActivity).itemViewModel

        // Collected in the view's lifecycleScope, so collection ends when the fragment's view
        // is destroyed.
        dataViewModel.verificationCustomFields.onEach { response ->
                when(response){
                    is ApiResponse.Success ->{

                        val data = response.data
                        Global.dismissLoadingDialog()
                        // The success dialog appears only for a response without error and with
                        // code 200, and is not shown again if already visible. Any other response
                        // shows its message in a snackbar on the content root.
                        if(!data.error && data.code == 200){

                            if ((requireActivity() as UserVerificationActivity).successDialog!=null)
                            if(!((requireActivity() as UserVerificationActivity).successDialog!!).dialog.isShowing) {
                                ((requireActivity() as UserVerificationActivity).successDialog!!).dialog.show()
                            }
                        }else{
                            SnackBarUtil.showSnackBar(requireActivity().findViewById(android.R.id.content), data.message)
                        }
                    }
                    is ApiResponse.Error -> {
                        // Error results become a toast; other response states are ignored.
                        Global.showToast(requireActivity(), response.message)
                    }
                    else -> {}
                }

        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun loadRotatedBitmap(context: Context, photoUri: Uri): Bitmap? {
            // The stream is opened twice because reading EXIF consumes it. Each use closes its
            // stream, and a null first stream returns null.
            val exif = context.contentResolver.openInputStream(photoUri)?.use { ExifInterface(it) } ?: return null

            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            // Only the three pure rotations are handled; flipped or transposed orientations fall
            // through to 0 and leave the image as decoded.
            val rotationDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            val bitmap = context.contentResolver.openInputStream(photoUri)?.use { BitmapFactory.decodeStream(it) }

            if (rotationDegrees != 0f && bitmap != null) {
                val matrix = Matrix().apply { postRotate(rotationDegrees) }
                // For ROTATE_90 a 4000x3000 decode becomes 3000x4000. The source is recycled, so
                // only the returned copy may be used afterwards.
                val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                bitmap.recycle()
                return rotated
            }
            return bitmap
        }
    }

}
