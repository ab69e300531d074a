/*
 * Chat screen with Buying and Selling tabs. A ViewPager2 gets its pages from ViewPagerAdapter, and
 * TabLayoutMediator names the tabs by position. A block-user icon hands its click to
 * ViewClickDispatcher, but only for a logged-in user; otherwise checkAuth shows the login dialog.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.ui.home.adapter.ViewPagerAdapter
import com.peldania.android.utils.Global
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ChatFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    companion object{
        /**
         * Pager position 0, the Buying tab in the titles below.
         */
        const val initialTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys resolve to the internal constants in BlankFragmentKt.kt, because the private
        // ones in ChatFragmentKt.kt are visible only inside that file.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)

        val blockUserImageView = view.findViewById<ImageView>(R.id.blockuser)
        blockUserImageView.setOnClickListener {
            // The blocked-users screen opens only when checkAuth() returns true.
            if(checkAuth())
                ViewClickDispatcher(this, 0).onClick(it)
        }

        val viewPagerAdapter = ViewPagerAdapter(requireActivity())
        viewPager.adapter = viewPagerAdapter

        // Titles follow pager positions: 0 is Buying and 1 is Selling, as in ViewPagerAdapter. Any
        // other position gets no text.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "Buying"
                1 -> tab.text = "Selling"
            }
        }.attach()


        return view
    }

    /**
     * True for a logged-in user; otherwise the login dialog is shown.
     */
    private fun checkAuth(): Boolean {
        // This is the same "loginCompleted" flag that BuyingFragment checks before loading chats.
        if (!ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
            Global.showLoginDialog(requireActivity())
            return false
        }
        return true
    }

}
