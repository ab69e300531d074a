/*
 * Feeds a ViewPager2 two pages: a BuyingFragment at position 0 and a SellingFragment at position
 * 1. A new instance is built on each createFragment call.
 */
package com.peldania.android.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peldania.android.ui.home.BuyingFragment
import com.peldania.android.ui.home.SellingFragment

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    // Define how many fragments you have
    override fun getItemCount(): Int {
        return 2
    }
    override fun createFragment(position: Int): Fragment {
        // Return the fragment based on the position
        return when (position) {
            0 -> BuyingFragment()
            1 -> SellingFragment()
            else -> BuyingFragment()
        }
    }
}
