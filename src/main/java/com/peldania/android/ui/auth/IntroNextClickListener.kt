/*
 * Pages through the intro ViewPager2. items supplies the page count, so the last page index is
 * items.size - 1.
 */
package com.peldania.android.ui.auth

import android.view.View
import androidx.viewpager2.widget.ViewPager2

// Moves to the next intro page, or opens the login screen from the last one.
class IntroNextClickListener(private val activity: IntroActivity, private val items: List<Any>, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
    if (action == 0)
    {
        val curr = activity.viewPager.currentItem
        // With 3 items, clicks on pages 0 and 1 step forward, while a click on page 2 calls
        // openLoginScreen instead.
        if (curr < items.size - 1) {
            activity.viewPager.currentItem = activity.viewPager.currentItem + 1
        } else {
            activity.openLoginScreen()
        }
    }
    else{
        val curr = activity.viewPager.currentItem
        if (curr < items.size - 1) {
            activity.viewPager.currentItem = activity.viewPager.currentItem + 1
        } else {
            activity.openLoginScreen()
        }
    }
    }
}
