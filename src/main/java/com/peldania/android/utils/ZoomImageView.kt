/*
 * Keeps its own zoom matrix and scale. Pinches scale the matrix about the fingers' focus,
 * single-finger moves translate it while zoomed, and applyMatrix switches between FIT_CENTER at 1x
 * and the custom matrix above it.
 */
package com.peldania.android.utils

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms with two fingers (1x to 5x) and pans while zoomed.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val imageMatrixState = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Starting from 1x, the matrix is seeded with the one FIT_CENTER produced, so the zoom
            // begins from the fitted picture.
            if (scale == 1f) imageMatrixState.set(imageMatrix)
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, 5f)
            // The clamp applies to the total scale and the step is derived from it: at 4x a pinch
            // of 1.5 asks for 6x, is held at 5x, and so scales by 1.25.
            val factor = newScale / scale
            scale = newScale
            imageMatrixState.postScale(factor, factor, detector.focusX, detector.focusY)
            if (scale == 1f) imageMatrixState.reset()
            applyMatrix()
            return true
        }
    })

    private fun applyMatrix() {
        scaleType = if (scale == 1f) ScaleType.FIT_CENTER else ScaleType.MATRIX
        if (scale != 1f) imageMatrix = imageMatrixState
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one finger lifts, tracking moves to the other finger so the pan does not
                // jump.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaleDetector.isInProgress) {
                imageMatrixState.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                applyMatrix()
            }
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true
    }
}
