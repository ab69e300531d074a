/*
 * Shows a paged list of blogs. The view model's blog paging stream is collected in the activity's
 * lifecycle scope, and each value is handed to the paging adapter. The adapter is wrapped with a
 * load-state footer, and the recycler view gets the combined adapter, so a footer row plays a
 * Lottie animation while more pages load. The toolbar's back button finishes the activity.
 */
package com.peldania.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.peldania.android.R
import com.peldania.android.databinding.ActivityBlogsBinding
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.profile.adapter.BlogPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlogsActivity : Hilt_BlogsActivity() {

    lateinit var binding: ActivityBlogsBinding
    lateinit var dataViewModel: ItemDataViewModel
    lateinit var blogPagingAdapter:BlogPagingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blogs)
        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class)

        binding.toolBar.titleText.setText(resources.getString(R.string.Blogs))
        binding.toolBar.backButton.setOnClickListener { finish() }

        blogPagingAdapter = BlogPagingAdapter(this)
        // withLoadStateFooter returns a ConcatAdapter that places this footer after the list items
        // and feeds it the adapter's append load state. By default the footer row exists only
        // while that state is Loading or Error.
        val concatAdapter = blogPagingAdapter.withLoadStateFooter(object : LoadStateAdapter<RecyclerView.ViewHolder>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
                val loaderView: LottieAnimationView = holder.itemView.findViewById(R.id.loaderView)

                if (loadState is LoadState.Loading) {
                    // Show the Lottie animation while loading
                    loaderView.visibility = View.VISIBLE
                    loaderView.setAnimation("loading_success.json")
                    loaderView.playAnimation()
                } else {
                    // Hide the Lottie animation when not loading
                    loaderView.cancelAnimation()
                    // An Error state also ends up here, so the footer row stays in the list but
                    // its view is hidden.
                    loaderView.visibility = View.GONE
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_item_lottie, parent, false)
                // A bare anonymous holder is enough because the loader view is looked up again on
                // each bind.
                return object : RecyclerView.ViewHolder(view) {}
            }
        })

        binding.blogList.adapter = concatAdapter
        lifecycleScope.launch {
            // collectLatest cancels a submitData that is still pending when newer paging data
            // arrives.
            dataViewModel.blogingItem.collectLatest {
                blogPagingAdapter.submitData(it)
            }
        }

    }
}
