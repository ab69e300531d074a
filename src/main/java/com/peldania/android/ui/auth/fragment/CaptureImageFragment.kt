/*
 * Binds the captured-image screen. The back button and the start-now button both go to
 * CaptureImageClickListener, with codes 0 and 1, and capturedImage exposes the image view so other
 * code can fill it.
 */
package com.peldania.android.ui.auth.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.peldania.android.ui.auth.UserVerificationActivity
import kotlinx.coroutines.launch

class CaptureImageFragment : Fragment(R.layout.fragment_captured_image) {

    /**
     * Null until onViewCreated runs, and it keeps the view found there.
     */
    var capturedImage : ImageView?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBar = view.findViewById<View>(R.id.toolBar)
        val backBtn = appBar.findViewById<ImageView>(R.id.imgBack)
        backBtn.setOnClickListener(CaptureImageClickListener(this, 0))

        capturedImage = view.findViewById<ImageView>(R.id.imgCaptured)
        val startNowButton = view.findViewById<TextView>(R.id.startNowButton)
        startNowButton.setOnClickListener(CaptureImageClickListener(this, 1))
    }
}
