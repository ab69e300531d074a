/*
 * Shows one seller's profile and a paginated grid of that seller's ads, using the seller id from
 * the launching intent's "userId" extra. onCreate requests the seller details and the first ad
 * page, then collects three view-model flows in lifecycleScope: one fills the profile header, one
 * appends ad pages, and one updates the follow button and counts. The paging state (currentPage,
 * lastPage, isLoading) is shared by loadPage, the scroll listener, the page flow and
 * cancelPageLoad, so each page request must be answered before the next one can start. Liking an
 * ad or returning from the ad detail screen updates adList, and back navigation can hand the last
 * liked ad back to the caller.
 */
package com.peldania.android.ui.seller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivitySellerProfileBinding
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.adapter.SellerAdListAdapter
import com.peldania.android.ui.shimmer.ShimmerListAdapter
import com.peldania.android.utils.Global

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SellerProfile : Hilt_SellerProfile() {
    /**
     * The ad whose like button was tapped most recently; finishWithResult returns it to the caller
     * and does nothing while it is null.
     */
    var sectionData: SectionData? = null
    lateinit var dataViewModel: ItemDataViewModel
    lateinit var binding: ActivitySellerProfileBinding
    /**
     * currentPage is the page requested most recently. lastPage starts at 1 and is reset by each
     * successful page response, so no second page is requested before the first answer arrives.
     */
    var currentPage = 1
    var lastPage = 1
    lateinit var sellerAdListAdapter: SellerAdListAdapter
    /**
     * The adapter is given this same list, so calling addAll and then a notify method is enough to
     * show new pages.
     */
    private val adList = ArrayList<SectionData>()
    // Context has a hidden getUserId(), so the getter takes another JVM name.
    @get:JvmName("getSellerUserId")
    var userId = 0
    /**
     * True from loadPage until a page response or error has been handled; the scroll listener
     * requests nothing while it is set.
     */
    private var isLoading = false
    /**
     * The follow state as last reported by the seller response or a follow response.
     */
    var isFollowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        // A missing extra gives 0, and loadPage then sends no ad request because it needs a
        // positive id.
        userId = intent.getIntExtra("userId", 0)
        binding.imgverified.visibility = View.GONE
        dataViewModel.getSeller(1, userId!!)
        loadPage(currentPage)
        // Users cannot follow themselves, so the button is hidden when the logged-in user id
        // equals the profile's id.
        if (ApplicationClass.tinyDB.getUserId() == userId) {
            binding.followBtn.visibility = View.GONE
        } else {
            binding.followBtn.visibility = View.VISIBLE
        }

        // Each clickable view gets a listener built with this activity and its own integer code, 0
        // to 4; code 4 is used for the back view below.
        binding.followBtn.setOnClickListener(SellerActionListener(this, 0))
        binding.share.setOnClickListener(SellerActionListener(this, 1))
        binding.followerLayout.setOnClickListener(SellerActionListener(this, 2))

        binding.followingLayout.setOnClickListener(SellerActionListener(this, 3))

        binding.sellerRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast also holds for the GridLayoutManager set in loadPage, because
                // GridLayoutManager extends LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItems = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Checking if user has reached the end of the list and more data needs to be loaded
                if (!isLoading && currentPage < lastPage) {
                    // Fires when the last visible item is within two of the end. With 20 items and
                    // item 18 the last one visible, 20 <= 20 is true and the next page loads.
                    if (totalItems <= lastVisibleItem + 2) {
                        // The pre-increment passes the next page number. loadPage then sets
                        // isLoading, so further scroll events are ignored until a response
                        // clears it.
                        loadPage(++currentPage)
                    }
                }
            }
        })
        // Ad page responses: page 1 builds the adapter, and later pages append to adList.
        dataViewModel.itemDataSharedFlow.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val message = response.data
                    binding.progressDialog.visibility = View.GONE
                    // On an error flag or a code other than 200, isLoading stays set here, and
                    // cancelPageLoad below rolls the page number back.
                    if (!message.error) {
                        if (message.code == 200) {
                            lastPage = message.data.last_page
                            if (currentPage == 1) {

                                adList.addAll(message.data.data)
                                // Replaces the shimmer placeholder adapter. The click lambda uses
                                // the position reported by the adapter as an index into adList.
                                sellerAdListAdapter =
                                    SellerAdListAdapter(this, adList) { position, view ->
                                        when (view.id) {
                                            R.id.likebtn -> {
                                                // Set even when the user is not logged in, so back
                                                // navigation will still go through finishWithResult.
                                                reloadList = true
                                                if (ApplicationClass.tinyDB
                                                        .getBoolean("loginCompleted")
                                                ) {
                                                    val data: SectionData? = adList[position]
                                                    dataViewModel.getMANAGEFAVOURITE(data?.id!!)
                                                } else {
                                                    Global.showLoginDialog(this)
                                                }
                                                // Remembered so that back navigation can return this
                                                // ad together with reloadList.
                                                sectionData = adList[position]

                                            }

                                            R.id.rootLayout -> {
                                                val intent = Intent(this, Addetails::class.java)
                                                intent.putExtra("data", adList.get(position))
                                                intent.putExtra("myad", false)
                                                // Opened through addDetailsLauncher so that the like
                                                // state returned by the detail screen can be merged
                                                // back into adList.
                                                addDetailsLauncher.launch(intent)


                                            }
                                        }
                                    }
                                binding.sellerRecycle.adapter = sellerAdListAdapter
                            } else {
                                adList.addAll(message.data.data)
                                // Refreshes the whole list after the new page has been appended to
                                // the shared list.
                                sellerAdListAdapter.notifyDataSetChanged()
                            }
                            // Cleared after a successful code-200 response. This is what
                            // allows the scroll listener to request the next page.
                            isLoading = false
                        }
                    }
                    // Runs after every success. When the branch above has already cleared
                    // isLoading it changes nothing; otherwise it undoes the page step.
                    cancelPageLoad()
                }

                is ApiResponse.Error -> {
                    binding.progressDialog.visibility = View.GONE
                    cancelPageLoad()
                    Global.showToast(this, response.message)
                }

                else -> {

                }
            }
        }.launchIn(lifecycleScope)
        // Follow toggle results: flag 1 means the user now follows the seller, and any other value
        // means they do not. Both counts are refreshed from the same response.
        dataViewModel.followfollower.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val message = response.data
                    if (message.data.flag == 1) {
                        binding.followBtn.text = "Followed"
                        isFollowing = true
                    } else {
                        binding.followBtn.text = "Follow"
                        isFollowing = false

                    }
                    binding.followingCount.text = response.data.data.followingCount.toString()
                    binding.followerCount.text = response.data.data.followersCount.toString()

                }

                is ApiResponse.Error -> {
                    Global.showToast(this, response.message)
                }


                else -> {

                }
            }
        }.launchIn(lifecycleScope)
        // Seller detail responses fill the profile header once for each getSeller call.
        dataViewModel.getseller.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val message = response.data
                    if (!message.error) {
                        if (message.code == 200) {
                            if (message.data.seller.profile != null) {
                                Glide.with(this)
                                    .load(message.data.seller.profile)
                                    .placeholder(R.drawable.profile2)
                                    .into(binding.imageSeller)
                            }
                            // The verified badge is hidden at start and appears only when the
                            // seller has a profile image and is_verified equals 1.
                            if (message.data.seller.profile != null) {
                                if (message.data.seller.is_verified == 1) {
                                    binding.imgverified.visibility = View.VISIBLE
                                }
                            }

                            binding.nameSeller.text = message.data.seller.name
                            binding.productcount.text = message.data.seller.items.toString()
                            binding.followerCount.text =
                                message.data.seller.followersCount.toString()
                            binding.followingCount.text =
                                message.data.seller.followingCount.toString()
                            // The initial follow state comes from the seller response. Later
                            // toggles update it through followfollower.
                            isFollowing = message.data.seller.isFollowing
                            if (isFollowing) {
                                binding.followBtn.text = "Followed"
                            } else {
                                binding.followBtn.text = "Follow"
                            }

                        }
                    }

                }

                is ApiResponse.Error -> {
                    Global.showToast(this, response.message)
                }

                else -> {

                }
            }
        }.launchIn(lifecycleScope)

        binding.back.setOnClickListener(SellerActionListener(this, 4))
        // Registered with this activity as the lifecycle owner, so the callback is active only
        // while the activity is at least started.
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)


    }

    /**
     * Undoes a request that produced no page. With currentPage 3 and isLoading set, an error
     * leaves currentPage at 2 and isLoading false, so the next scroll near the end asks for page 3
     * again. Page 1 is never decremented.
     */
    private fun cancelPageLoad() {
        if (isLoading) {
            if (currentPage > 1) currentPage--
            isLoading = false
        }
    }

    /**
     * Records the page and marks loading before the request. Page 1 resets the list to a
     * two-column grid of shimmer placeholders; later pages show the progress indicator, which
     * every response hides.
     */
    private fun loadPage(page: Int) {
        currentPage = page
        isLoading = true
        if (currentPage == 1) {
            val gridLayoutManager = GridLayoutManager(this, 2)

            binding.sellerRecycle.layoutManager = gridLayoutManager
            val shimmerAdapter = ShimmerListAdapter(0)
            binding.sellerRecycle.adapter = shimmerAdapter
        } else if (page > 1) {
            binding.progressDialog.visibility = View.VISIBLE
        }
        // The request map carries the seller id and the page number; when userId is 0, no request
        // is made here.
        if (userId > 0) {
            Global.getCachedLocation()
            val map = HashMap<String, Any>()
            map["user_id"] = userId
            map["page"] = currentPage
            dataViewModel.getItemApiRequest(map)
        }
    }

    /**
     * Created as a property initializer so it is registered before the activity starts, as the
     * Activity Result API requires. On RESULT_OK with reloadList true, every ad whose id matches
     * the returned ad takes its is_liked value, and only those rows are redrawn.
     */
    private val addDetailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                var reloadList: Boolean? = data?.getBooleanExtra("reloadList", false)
                if (reloadList!!) {
                    val parcelableExtra: SectionData? = data?.getParcelableExtra("data")
                    if (adList.isNotEmpty()) {
                        adList.forEachIndexed { index, sectionData ->
                            if (sectionData.id == parcelableExtra!!.id) {
                                sectionData.is_liked = parcelableExtra.is_liked
                                sellerAdListAdapter.notifyItemChanged(index)
                            }
                        }
                    }

                }
            }
        }
    /**
     * Returns the remembered ad and reloadList with RESULT_OK, then finishes. If no ad has been
     * liked, sectionData is null and the activity stays open.
     */
    fun finishWithResult() {
        sectionData?.let { data ->
            val resultIntent = Intent().apply {
                putExtra(
                    "reloadList",
                    reloadList
                )
                putExtra(
                    "data",
                    data
                )
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Set to true by the like branch of the ad click handler; it decides whether back navigation
     * returns a result.
     */
    var reloadList: Boolean = false

    /**
     * Back presses with reloadList set go through finishWithResult; all others simply finish
     * without setting a result.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (reloadList) {
                finishWithResult()
            } else {
                finish()
            }
        }
    }

}
