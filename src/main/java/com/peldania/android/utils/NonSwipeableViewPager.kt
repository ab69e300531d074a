package com.peldania.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Custom ViewPager that disables swipe/scroll gestures
 */
class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Pages still change through setCurrentItem; only touch paging is turned off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Never intercept touches, so paging swipes are ignored
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Don't consume the touch event, so the pager never scrolls by swipe
        return false
    }

}
