/*
 * Paints a view-sized shape in white, or dark gray in night mode, whose bottom edge rises into a
 * smooth arch around the horizontal centre. The path is rebuilt from the current width and height
 * on every draw, so the shape scales with whatever size the parent gives the view. A blurred copy
 * of the same path is drawn underneath to soften the outline.
 */
package com.peldania.android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * Only the Context constructor exists, so the view must be created in code rather than inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class BottomCurveView(context: Context) : View(context) {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL) // Soft shadow
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)

        // Detect dark mode
        val isDarkMode = (context.resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES

        // Set colors dynamically
        val backgroundColor = if (isDarkMode) Color.DKGRAY else Color.WHITE
        // The shadow uses the same colour as the fill, so it shows only as a soft halo where the
        // blur spreads past the edge.
        val shadowColor = if (isDarkMode) Color.DKGRAY else Color.WHITE

        fillPaint.color = backgroundColor
        shadowPaint.color = shadowColor

        val width = width.toFloat()
        val height = height.toFloat()

        // Draw Background Shape
        val path = Path().apply {
            moveTo(0f, 0f)
            cubicTo(0f, 0f, 0f, height, 0f, height)
            // Example with width 400 and height 100: the bottom edge runs flat to x 104, climbs to
            // (152, 95), peaks at (200, 89), falls through (244, 94) and is back at y 100 by x
            // 288.
            cubicTo(0f, height, width * 0.26f, height, width * 0.26f, height)
            cubicTo(width * 0.35f, height, width * 0.36f, height * 0.98f, width * 0.38f, height * 0.95f)
            cubicTo(width * 0.38f, height * 0.94f, width * 0.41f, height * 0.89f, width / 2, height * 0.89f)
            cubicTo(width * 0.58f, height * 0.89f, width * 0.6f, height * 0.93f, width * 0.61f, height * 0.94f)
            cubicTo(width * 0.63f, height * 0.97f, width * 0.63f, height, width * 0.72f, height)
            cubicTo(width * 0.72f, height, width, height, width, height)
            cubicTo(width, height, width, 0f, width, 0f)
            cubicTo(width, 0f, 0f, 0f, 0f, 0f)
        }

        // Enable shadow effect
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Draw shadow first
        canvas.drawPath(path, shadowPaint)
        canvas.drawPath(path, fillPaint) // Draw the main shape over it
    }

}
