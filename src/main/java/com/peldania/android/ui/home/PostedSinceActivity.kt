/*
 * Shows a fixed list of posted-since choices in a ListView, where each choice pairs a label with a
 * hyphenated key. onCreate inflates the data-bound layout first, because every lookup after it
 * needs that content view. It then attaches the adapter, the toolbar back-button handler, the
 * toolbar title and the row click handler.
 */
package com.peldania.android.ui.home

import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.peldania.android.R
import com.peldania.android.databinding.LayoutPostedItemBinding
import com.peldania.android.ui.home.adapter.PostedSinceAdapter
import com.peldania.android.ui.home.PostedSinceItemClickListener
import com.peldania.android.ui.home.ViewClickDispatcher

class PostedSinceActivity : AppCompatActivity() {

    lateinit var binding: LayoutPostedItemBinding

    /**
     * Each entry pairs a display label with a lowercase hyphenated key. onCreate passes this same
     * list instance, unchanged, to the adapter.
     */
    val postedSinceItems = listOf(
        PostedSinceItem("All Time", "all-time"),
        PostedSinceItem("Today", "today"),
        PostedSinceItem("Within 1 week", "within-1-week"),
        PostedSinceItem("Within 2 week", "within-2-week"),
        PostedSinceItem("Within 1 month", "within-1-month"),
        PostedSinceItem("Within 3 month", "within-3-month")
    )

    lateinit var postedSinceListView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_posted_item)
        // The list view is fetched with findViewById instead of through the binding. Both lookups
        // work only after setContentView on the line above.
        postedSinceListView = findViewById(R.id.postedSinceListView)

        val adapter = PostedSinceAdapter(this, postedSinceItems)
        postedSinceListView.adapter = adapter


        binding.toolBarBinding.backButton.setOnClickListener(
            ViewClickDispatcher(this, 3)
        )

        binding.toolBarBinding.title.text = resources.getString(R.string.PostedSince)
        postedSinceListView.onItemClickListener = PostedSinceItemClickListener(this)
    }
}
