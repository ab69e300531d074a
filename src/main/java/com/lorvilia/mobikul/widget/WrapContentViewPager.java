/*
 * ViewPager that can wrap its height to one child, the one at childIndex. It measures that child
 * with unlimited height, then fixes the pager to the result before normal measuring.
 */
package com.lorvilia.mobikul.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    /**
     * Index into the pager's current child views, defaulting to the first.
     */
    public int childIndex = 0;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // When the height may wrap, size the pager to the selected child's measured height
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                int height = 0;
                View child = getChildAt(childIndex);
                if (null != child) {
                    // UNSPECIFIED lets the child report its full height, e.g. 300 px, which then
                    // becomes an EXACTLY 300 spec.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = child.getMeasuredHeight();
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With an EXACTLY or UNSPECIFIED parent spec, or no child at that index, the incoming
        // height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
