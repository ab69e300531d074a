package com.peldania.android.ui.home.adapter

import android.view.MotionEvent
import android.view.View

class BannerTouchListener(val adapter: BannerSectionAdapter) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only down, up and cancel matter. Moves leave auto-scroll as it is.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // Stop auto-scroll when user interacts
                adapter.handler.removeCallbacks(adapter. autoScrollRunnable)
            }

            // Scrolling resumes 3000 ms after the finger lifts or the gesture is cancelled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resume auto-scroll after a delay
                adapter.handler.postDelayed(adapter.autoScrollRunnable, 3000)
            }
        }
        return false // Allow ViewPager2 to handle the touch
    }
}
