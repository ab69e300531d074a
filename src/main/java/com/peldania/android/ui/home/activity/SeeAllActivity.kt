/*
 * Shows a paginated two-column list of items for one section, chosen by the intent extras
 * "sectionId" and "sectionName". loadPage builds request parameters from the cached location, the
 * section id and the page number, then asks ItemDataViewModel for them. viewLifecycleOwner
 * collects the view model's shared flow: on page 1 it builds the adapter, and on later pages it
 * appends. A scroll listener asks for the next page near the end of the list, guarded by isLoading
 * and lastPage. Items whose like state changes, from the like button or the detail screen, are
 * gathered in favourites and returned as the activity result on back navigation.
 */
package com.peldania.android.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivitySeeAllBinding
import com.peldania.android.domain.model.ItemsDataResponse
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.adapter.SellerAdListAdapter
import com.peldania.android.ui.shimmer.ShimmerListAdapter
import com.peldania.android.utils.Global
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SeeAllActivity : Hilt_SeeAllActivity() {

    private lateinit var binding: ActivitySeeAllBinding
    /**
     * Holds every loaded item across pages in display order; positions reported by the adapter's
     * click callback index into this list.
     */
    val sections: ArrayList<SectionData>? = ArrayList()
    /**
     * Items whose like state changed on this screen, at most one per id (see addToFavourites);
     * returned as "fav_list".
     */
    val favourites = ArrayList<SectionData>()
    /**
     * DEFAULT_VALUE (0) means no "featured_section_id" parameter is sent.
     */
    var sectionId: Int = 0
    var favouriteChanged: Boolean = false
    /**
     * currentPage is the page last requested. lastPage comes from the last successful response;
     * both start at 1, so scrolling loads nothing until the first response raises lastPage.
     */
    var currentPage: Int = 1
    var lastPage: Int = 1
    /**
     * True from loadPage until a response is handled, so the scroll listener cannot issue
     * overlapping requests.
     */
    private var isLoading: Boolean = false
    lateinit var dataViewModel: ItemDataViewModel
    private lateinit var sellerAdListAdapter: SellerAdListAdapter

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeAllBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        // A missing extra yields DEFAULT_VALUE, which loadPage treats as no section filter.
        sectionId = intent.getIntExtra("sectionId", DEFAULT_VALUE)
        val sectionName = intent.getStringExtra("sectionName")
        favourites.clear()
        binding.toolBar.titleText.text = sectionName
        // The toolbar back button follows the same rule as the system back callback.
        binding.toolBar.backImage.setOnClickListener {
            if (favouriteChanged) {
                finishWithResult()
            } else {
                finish()
            }
        }
        // The first request is sent here; responses arrive through itemDataSharedFlow, which
        // viewLifecycleOwner handles.
        loadPage(currentPage)
        viewLifecycleOwner(dataViewModel.itemDataSharedFlow)
        binding.seeallRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because loadPage(1) installs a GridLayoutManager, which extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Check if the user is near the end of the list
                if (!isLoading && currentPage < lastPage) {
                    val threshold = 2 // Load more when 2 items remain
                    // Example: with 20 items and last visible position 18, 20 <= 20 loads the next
                    // page; at position 17, 20 <= 19 does not.
                    if ((totalItemCount) <= (lastVisibleItem + threshold)) {
                        // Trigger the next page request
                        loadPage(++currentPage)
                    }
                }
            }
        })
        // Bound to this activity's lifecycle, so system back is handled only while the activity is
        // active.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun loadPage(page: Int) {
        currentPage = page
        isLoading = true
        // Page 1 clears the list and shows a shimmer placeholder in a fresh grid; later pages keep
        // the list and show the progress indicator instead.
        if (page == 1) {
            sections?.clear()
            val layoutManager = GridLayoutManager(this, 2)
            binding.seeallRecycle.layoutManager = layoutManager
            binding.seeallRecycle.adapter = ShimmerListAdapter(0)
        } else if (page > 1) {
            binding.progressDialog.visibility = View.VISIBLE
        }
        // Location fields are sent only when present: empty strings are skipped, and a latitude or
        // longitude of exactly 0.0 counts as missing.
        val cityLocal = Global.getCachedLocation()
        val params = HashMap<String, Any>()
        cityLocal?.let {
            if (cityLocal.city?.isNotEmpty() == true) {
                params.put("city", cityLocal.city!!)
            }
            if (cityLocal.state?.isNotEmpty() == true) {
                params.put("state", cityLocal.state!!)
            }
            if (cityLocal.country?.isNotEmpty() == true) {
                params.put("country", cityLocal.country!!)
            }
            if (cityLocal.latitude != 0.0) {
                params.put("latitude", cityLocal.latitude!!)
            }
            if (cityLocal.longitude != 0.0) {
                params.put("longitude", cityLocal.longitude!!)
            }
        }
        if (sectionId != DEFAULT_VALUE) {
            params.put("featured_section_id", sectionId)
        }
        // The page number is sent on every request, including page 1.
        params.put("page", page)
        dataViewModel.getItemApiRequest(params)

    }

    private val callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (favouriteChanged) {
                    finishWithResult()
                } else {
                    finish()
                }
            }
        }

    /**
     * Both callers check favouriteChanged first, so "result_key" is true whenever this runs;
     * favourites is copied into a new ArrayList for the parcelable extra.
     */
    private fun finishWithResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("result_key", favouriteChanged)
        val arrayList = ArrayList(favourites)
        resultIntent.putParcelableArrayListExtra("fav_list", arrayList)
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val requiredValue: Boolean? = data?.getBooleanExtra("reloadList", false)
                // When the detail screen asks for a reload, the item with the matching id takes
                // the returned is_liked value, its row is refreshed and it is recorded in
                // favourites.
                if (requiredValue!!) {
                    val updatedData = data?.getParcelableExtra<SectionData>("data")
                    if (!sections.isNullOrEmpty()) {
                        for ((position, item) in sections!!.withIndex()) {
                            if (item.id == updatedData!!.id) {
                                favouriteChanged = true
                                item.is_liked = updatedData.is_liked
                                sellerAdListAdapter.notifyItemChanged(position)
                                addToFavourites(item)
                            }
                        }
                    }
                }

            }
        }

    /**
     * Collects on lifecycleScope, so collection stops when the activity is destroyed.
     */
    private fun viewLifecycleOwner(state: Flow<ApiResponse<ItemsDataResponse>>) {
        state.onEach { it ->
            when (it) {
                is ApiResponse.Success -> {
                    val itemsDataResponse = it.data as ItemsDataResponse
                    // A response counts as success only when error is false and code is 200;
                    // anything else takes the failure path.
                    if (itemsDataResponse.error == false && itemsDataResponse.code == 200) {
                        lastPage = itemsDataResponse.data.last_page
                        binding.progressDialog.visibility = View.GONE
                        binding.layoutNodata.visibility = View.GONE
                        // Page 1 creates the adapter and its click callback; later pages append to
                        // sections and refresh the whole adapter.
                        if (currentPage == 1) {
                            sections?.addAll(itemsDataResponse.data.data)
                            sellerAdListAdapter = SellerAdListAdapter(this, sections!!) { pos, view ->
                                when (view.id) {
                                    // Marks the screen as changed and sends the favourite toggle
                                    // only for a logged-in user, otherwise showing the login
                                    // dialog; the item is recorded in favourites in both cases.
                                    R.id.likebtn -> {
                                        favouriteChanged = true
                                        val loginCompleted = ApplicationClass.tinyDB.getBoolean(
                                            "loginCompleted"
                                        )
                                        if (loginCompleted) {
                                            dataViewModel.getMANAGEFAVOURITE(sections!![pos].id!!)
                                        } else {
                                            Global.showLoginDialog(this)
                                        }
                                        addToFavourites(sections!![pos])

                                    }

                                    // Opens the detail screen through resultLauncher, so its reply
                                    // reaches the handler registered above.
                                    R.id.rootLayout -> {
                                        val intent = Intent(this, Addetails::class.java)
                                        val sectionData = sections!![pos]
                                        intent.putExtra("data", sectionData)
                                        intent.putExtra("myad", false)
                                        resultLauncher.launch(intent)
                                    }
                                }

                            }
                            binding.seeallRecycle.adapter = sellerAdListAdapter
                        } else {
                            sections?.addAll(itemsDataResponse.data.data)
                            sellerAdListAdapter.notifyDataSetChanged()
                        }
                        // On a response with error == false and code 200, isLoading is reset here;
                        // failed responses reset it in onPageFailed.
                        isLoading = false
                    } else {
                        // A page-1 failure also shows the no-data layout; on later pages the
                        // already loaded items stay visible.
                        onPageFailed()
                        if (currentPage == 1) {
                            binding.layoutNodata.visibility = View.VISIBLE
                        }
                    }
                }

                is ApiResponse.Error -> {
                    // The error message is shown as a toast; other response states fall to the
                    // empty branch and are ignored.
                    onPageFailed()
                    Global.showToast(this@SeeAllActivity, it.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

    }

    /**
     * Page 1 removes the shimmer adapter. A later page rolls currentPage back so scrolling retries
     * it: if page 3 fails, currentPage becomes 2 and the next scroll requests page 3 again.
     */
    private fun onPageFailed() {
        isLoading = false
        binding.progressDialog.visibility = View.GONE
        if (currentPage == 1) {
            binding.seeallRecycle.adapter = null
        } else {
            currentPage--
        }
    }

    private fun addToFavourites(data: SectionData) {
        // Deduplicates by id, so liking, unliking and liking the same item still leaves one entry.
        if (!favourites.any { it.id == data.id }) {
            favourites.add(data)
        }
    }

    companion object {
        /**
         * Sentinel for a missing "sectionId" extra.
         */
        const val DEFAULT_VALUE = 0
    }
}
