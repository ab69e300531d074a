/*
 * Shows the user's favourites as a paged list with a loading footer, pull-to-refresh and an
 * empty-state container. The view model's paging flow is filtered against the shared
 * Global.pendingMessageKeys set before each submission, so an id added to that set disappears on
 * the next adapter refresh, without waiting for the server. Tapping a row opens Addetails through
 * a result launcher, and tapping the heart asks the view model to toggle the favourite and hides
 * the item locally. Removed items collect in favoriteItems and go back to the caller on back
 * press, but only if something changed.
 */
package com.peldania.android.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityFavoriteBinding
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.profile.adapter.UserFavPagingAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity() {

    lateinit var binding: ActivityFavoriteBinding
    lateinit var dataViewModel: ItemDataViewModel
    /**
     * Set by either removal path; decides whether back press returns a result or simply finishes.
     */
    private var dataChanged: Boolean = false
    private lateinit var userFavPagingAdapter: UserFavPagingAdapter
    /**
     * Items removed during this visit, in removal order, returned to the caller as "fav_list".
     */
    private val favoriteItems = mutableListOf<SectionData>()

    /**
     * Enabled from construction, so once added to the dispatcher in onCreate it replaces default
     * back handling; the toolbar back button reaches it through onBackPressed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (dataChanged) finishWithResult() else finish()
        }
    }

    /**
     * Declared as a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    private val addDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            when (result.resultCode) {
                RESULT_OK -> {
                    // The details screen reports a removal with reloadList set to true and the
                    // affected item under "data"; any other result code is ignored.
                    if (data?.getBooleanExtra("reloadList", false)!!) {
                        val addData: SectionData =
                            data?.getParcelableExtra<SectionData>("data")!!
                        dataChanged = true
                        favoriteItems.add(addData)
                        // Adding the id to the filter set before refreshing makes the reloaded
                        // paging data skip this item.
                        Global.pendingMessageKeys.add(addData.id!!)
                        userFavPagingAdapter.refresh()
                    }
                }
            }
        }

    /**
     * For example, after two heart taps the caller receives result_key true and a two-element
     * fav_list.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("result_key", dataChanged)
        intent.putParcelableArrayListExtra("fav_list", ArrayList(favoriteItems))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite)

        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        binding.toolBarBinding.titleText.text = resources.getString(R.string.Favorite)
        binding.toolBarBinding.backButton.setOnClickListener { onBackPressed() }

        userFavPagingAdapter = UserFavPagingAdapter(this) { data ->
            when (data) {
                is UserFavPagingAdapter.ItemClickAction.OnRootClick -> {
                    val intent = Intent(this, Addetails::class.java)
                    intent.putExtra("data", data.sectionData)
                    intent.putExtra("myad", false)
                    intent.putExtra("fromFav", true)
                    addDetailsLauncher.launch(intent)
                }
                is UserFavPagingAdapter.ItemClickAction.OnImageFavClick -> {
                    data.position.toString()
                    val loadingDialog = Global.loadingDialog
                    val tinyDB = ApplicationClass.tinyDB
                    val isLoggedIn = tinyDB.getBoolean("loginCompleted")
                    val item = data.sectionData
                    if (isLoggedIn) {
                        // The server call is made only when logged in; its outcome arrives through
                        // manageLike below.
                        dataViewModel.getMANAGEFAVOURITE(item?.id!!)
                    } else {
                        Global.showLoginDialog(this)
                    }
                    // These steps run whether or not the user is logged in, so the item is hidden
                    // locally in both cases.
                    Global.pendingMessageKeys.add(item?.id!!)
                    dataChanged = true
                    favoriteItems.add(item!!)
                    item.is_liked = false // as the server now has it
                    userFavPagingAdapter.refresh()
                    val itemCountAfterDeletion = favoriteItems.size
                }
            }
        }
        // The footer plays a Lottie loader while the next page loads and cancels and hides it
        // otherwise; the holder is an anonymous class with no state of its own.
        val footerAdapter = object : LoadStateAdapter<RecyclerView.ViewHolder>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
                val loaderView =
                    holder.itemView.findViewById<LottieAnimationView>(R.id.loaderView)
                if (loadState is LoadState.Loading) {
                    loaderView.visibility = View.VISIBLE
                    loaderView.setAnimation("loading_success.json")
                    loaderView.playAnimation()
                } else {
                    loaderView.cancelAnimation()
                    loaderView.visibility = View.GONE
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                loadState: LoadState
            ): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_item_lottie, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }
        }

        // Combine main adapter with the loading footer
        val concatAdapter = userFavPagingAdapter.withLoadStateFooter(footerAdapter)
        binding.apply {
            favoriteList.adapter = concatAdapter
        }

        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // when it stops; collectLatest abandons an older submitData once newer paging data
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dataViewModel.userfavItems
                    .map { pagingData ->
                        // Filter out items that are in the pendingMessageKeys
                        pagingData.filter { !Global.pendingMessageKeys.contains(it.id) }
                    }
                    .collectLatest { filteredPagingData ->
                        userFavPagingAdapter.submitData(filteredPagingData)
                    }
            }
        }

        binding.apply {
            refreshLayout.isRefreshing = false
            refreshLayout.setOnRefreshListener {
                // A manual refresh reloads from the source, and the filter still applies, so
                // locally removed items stay hidden.
                userFavPagingAdapter.refresh()
            }
        }
        // The empty state appears only when the refresh has finished and no items remain. For
        // example, after the last favourite is removed, the refresh ends with itemCount 0, so
        // linearContainer shows and the list hides; while loading, the list stays visible.
        userFavPagingAdapter.addLoadStateListener { loadState ->
            val isListEmpty = loadState.refresh is LoadState.NotLoading && userFavPagingAdapter.itemCount == 0

            if (isListEmpty) {
                binding.linearContainer.visibility = View.VISIBLE
                binding.favoriteList.visibility = View.GONE
            } else {
                binding.linearContainer.visibility = View.GONE
                binding.favoriteList.visibility = View.VISIBLE
            }

            userFavPagingAdapter.itemCount.toString()
            // The swipe spinner follows the refresh state, so it covers both pull-to-refresh and
            // programmatic refresh calls.
            binding.refreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Only errors reach the user, as a toast; success and any other state cause no visible
        // change.
        dataViewModel.manageLike.onEach { manageLike ->
            when (manageLike) {
                is ApiResponse.Success -> {
                    val message = manageLike.data.error
                }
                is ApiResponse.Error -> {
                    Global.showToast(this, manageLike.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Clearing the shared set here means ids left from an earlier visit cannot hide items;
        // collection only begins at STARTED, after onCreate returns.
        favoriteItems.clear()
        Global.pendingMessageKeys.clear()
    }

    /**
     * Maps one paged item to a copy with newData's like flag when the ids match, and returns every
     * other item unchanged. For example, with newData id 5 and is_liked false, item 5 with
     * is_liked true becomes a copy with false, while item 6 comes back as the same instance.
     */
    class UpdateItemInPaging(
        private val newData: SectionData
    ) {
        operator fun invoke(item: SectionData): SectionData {
            return if (item.id == newData.id) {
                item.copy(is_liked = newData.is_liked)  // Update the item's like status
            } else {
                item
            }
        }
    }
}
