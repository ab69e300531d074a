package com.peldania.android.ui.home

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.peldania.android.R
import com.peldania.android.ui.home.adapter.BannerSectionAdapter

/**
 * File-level state read by AutoScrollRunnable. bannerViewPager must be assigned before that
 * runnable runs.
 */
var bannerAdapter: BannerSectionAdapter? = null
lateinit var bannerViewPager: ViewPager2
val bannerImages = listOf(
    R.drawable.sample,
    R.drawable.sample,
    R.drawable.sample
)
/**
 * Tied to the main looper, so posted work can touch views.
 */
val mainHandler = Handler(Looper.getMainLooper())
