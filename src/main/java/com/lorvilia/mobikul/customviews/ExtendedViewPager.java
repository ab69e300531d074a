/*
 * A ViewPager that lets a child implementing HorizontallyScrollable decide whether it keeps a
 * horizontal drag, instead of the default per-view check.
 */
package com.lorvilia.mobikul.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof HorizontallyScrollable) {
            // dx is negated to follow ViewPager's own convention: a rightward drag (positive dx)
            // asks whether the content can scroll toward its start.
            return ((HorizontallyScrollable) v).canScrollHorizontally(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
