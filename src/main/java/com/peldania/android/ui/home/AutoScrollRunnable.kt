/*
 * Advances the shared banner pager one page, wrapping from the last page back to the first.
 */
package com.peldania.android.ui.home

class AutoScrollRunnable : Runnable {
    override fun run() {
        bannerViewPager.setCurrentItem(
            (bannerViewPager.currentItem + 1) % (bannerAdapter!!.itemCount)
        )
    }
}
