/*
 * Text view that paints a filled circle inside a colored ring behind its own text. Colors and ring
 * width come from the setters and are read on each draw.
 */
package com.lorvilia.mobikul.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CircularTextView extends TextView {
    public int strokeColor;
    public int solidColor;
    public float strokeWidth;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setColor(solidColor);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint circleStrokePaint = new Paint();
        circleStrokePaint.setColor(strokeColor);
        circleStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();
        // The diameter is the larger side, e.g. 40x60 gives 60 and radius 30. The view is then
        // resized to that square.
        int diameter = ((h > w ? h : w));
        int radius = diameter / 2;
        this.setHeight(diameter);
        this.setWidth(diameter);
        // The full circle in stroke color goes first and the solid circle, smaller by strokeWidth
        // pixels, goes on top, leaving a visible ring. super.draw runs last so the text sits above
        // both.
        canvas.drawCircle(radius, radius, radius, circleStrokePaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, circlePaint);
        super.draw(canvas);
    }

    public void setStrokeWidth(int dp) {
        // Converts dp to pixels with the display density, e.g. 2 dp at density 3.0 gives 6.0 px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = dp * scale;
    }

    public void setStrokeColor(String color) {
        // parseColor takes strings such as "#RRGGBB" and throws IllegalArgumentException on an
        // unknown format.
        strokeColor = Color.parseColor(color);
    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
    }
}
