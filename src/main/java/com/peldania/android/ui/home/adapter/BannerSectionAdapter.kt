/*
 * Shows a single RecyclerView row that holds a ViewPager2 of banners, backed by BannerAdapter,
 * with a TabLayout of dots under it. A main-thread Handler drives auto-scroll: autoScrollRunnable
 * finds the row through the RecyclerView stored in onAttachedToRecyclerView, moves the pager on
 * one page with wraparound, and posts itself again after 3000 ms. Selecting any page restarts that
 * 3000 ms delay. Each bind removes the page callback and mediator left on a recycled holder before
 * adding new ones. onDetachedFromRecyclerView cancels the pending runnable and drops the
 * RecyclerView reference.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.peldania.android.R
import com.peldania.android.domain.model.SliderData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.util.SharedHelpers

class BannerSectionAdapter(
    context: FragmentActivity,
    private val sliderData: List<SliderData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set on attach and cleared on detach; while it is null, the runnable finds no holder and does
     * nothing.
     */
    private var recyclerView: RecyclerView? = null

    private val context: Context = context

    /**
     * The main looper makes the runnable change the pager on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val autoScrollRunnable = object : Runnable {
        override fun run() {
            // Position 0 is the only row. The as? cast gives null when that row is not laid out,
            // and the loop then stops without posting again.
            val viewHolder =
                recyclerView?.findViewHolderForAdapterPosition(0) as? BannerSectionViewHolder
            viewHolder?.let {
                val viewPager = it.viewPager
                val itemCount = viewPager.adapter?.itemCount ?: 0
                // With zero or one page there is nothing to scroll to, so the loop ends here.
                if (itemCount > 1) {
                    // Example: with 4 pages and current page 3, (3 + 1) % 4 = 0, so the pager goes
                    // back to the first page with a smooth scroll.
                    val nextItem = (viewPager.currentItem + 1) % itemCount
                    viewPager.setCurrentItem(nextItem, true)
                    // Posting again from inside run keeps the loop going while the row exists.
                    handler.postDelayed(this, 3000) // 3 seconds delay
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Always one row; position 0 in the runnable depends on this.
        return 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerSectionViewHolder = holder as BannerSectionViewHolder

        // Set up the banner adapter
        val bannerAdapter = BannerAdapter(context, sliderData)
        bannerSectionViewHolder.viewPager.adapter = bannerAdapter
        // Keeps one page on each side of the visible one built.
        bannerSectionViewHolder.viewPager.setOffscreenPageLimit(1)

        // Start auto-scrolling
        handler.removeCallbacks(autoScrollRunnable)
        // Removing first leaves at most one pending auto-scroll post, even when the row is bound
        // again.
        handler.postDelayed(autoScrollRunnable, 3000)

        // ViewPager2's first child is its internal RecyclerView; if there is none yet, the ?.
        // skips the touch listener.
        val viewPagerImpl = bannerSectionViewHolder.viewPager

        // Touch listener on the pager's first child
        viewPagerImpl.getChildAt(0)?.setOnTouchListener(BannerTouchListener(this))

        // Set up the page change callback to reset the auto-scroll
        bannerSectionViewHolder.pageCallback?.let { viewPagerImpl.unregisterOnPageChangeCallback(it) }
        // Any page change, whether a swipe or an auto step, pushes the next auto step a full 3000
        // ms away.
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                handler.removeCallbacks(autoScrollRunnable)
                handler.postDelayed(autoScrollRunnable, 3000)
            }
        }
        // Kept on the holder so the next bind can unregister it and callbacks do not stack up.
        bannerSectionViewHolder.pageCallback = pageCallback
        viewPagerImpl.registerOnPageChangeCallback(pageCallback)

        // Set up TabLayoutMediator with TabConfigurationStrategy
        // The tabs are plain dots, so a tab needs no text or icon.
        val dotConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
        // The old mediator is detached first so it stops linking the tabs to the pager before a
        // new one is attached.
        bannerSectionViewHolder.mediator?.detach()
        bannerSectionViewHolder.mediator = TabLayoutMediator(
            bannerSectionViewHolder.tabLayout,
            bannerSectionViewHolder.viewPager,
            dotConfigurationStrategy
        ).also { it.attach() }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = SharedHelpers.inflaterFor(parent, "parent").inflate(R.layout.item_banner_section, parent, false)
        return BannerSectionViewHolder(view)
    }


    inner class BannerSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewPager: ViewPager2 = itemView.findViewById(R.id.viewPagerBanner)
        val tabLayout: TabLayout = itemView.findViewById(R.id.tablayout)
        /**
         * The callback registered by the last bind, or null before the first bind.
         */
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
        var mediator: TabLayoutMediator? = null
    }

    /**
     * Without this removal, the handler would keep a post pending after the adapter leaves the
     * RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        handler.removeCallbacks(autoScrollRunnable)
        this.recyclerView = null
    }
}
