/*
 * Shows the signed-in user's own ads as a paged list that can be filtered by status. The first
 * display, pull to refresh and each filter tap all call loadPage(1), which clears the list, shows
 * a shimmer placeholder and asks the view model for that page. Results arrive on the view model's
 * callMyAdsItems flow, collected in onCreateView: page 1 builds a fresh item adapter and later
 * pages append to it. A scroll listener asks for the next page near the end of the list.
 * isLoading, currentPage and lastPage are shared by loadPage, the collector and the listener so
 * that scrolling does not request a page while one is loading. Returning from ad details with a
 * deleted id removes that row.
 */
package com.peldania.android.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.FragmentMyAdsBinding
import com.peldania.android.domain.model.MyAdFilter
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.viewmodel.MyAdsDataViewModel
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.adapter.MyAdFilterAdapter
import com.peldania.android.ui.home.adapter.MyAdItemAdapter
import com.peldania.android.ui.shimmer.ShimmerListAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyAdsFragment : Hilt_MyAdsFragment() {

    lateinit var binding: FragmentMyAdsBinding
    lateinit var myAdsDataViewModel: MyAdsDataViewModel

    /**
     * Created in onCreateView only when the login flag is set; otherwise it stays null.
     */
    var filterAdapter: MyAdFilterAdapter? = null

    /**
     * Created on every page-1 response and shares adItems, so changes to that list show after a
     * notify call.
     */
    lateinit var myAdItemAdapter: MyAdItemAdapter
    /**
     * Cleared by loadPage(1), appended to by each successful response, and shrunk when ad details
     * reports a deletion.
     */
    val adItems = ArrayList<SectionData>()

    /**
     * Set by loadPage and cleared by every Success or Error response; the scroll listener does
     * nothing while it is true.
     */
    var isLoading = false
    /**
     * The page last requested; an Error rolls it back by one when it is above 1.
     */
    var currentPage = 1
    /**
     * Taken from the response's last_page and caps how far scrolling can page.
     */
    var lastPage = 1

    /**
     * The third value of each filter is the type passed to statusLabel. The first filter starts
     * selected, and resetFilters selects it again.
     */
    val filters = arrayListOf(
        MyAdFilter("All ads", true, 1),
        MyAdFilter("Live", false, 2),
        MyAdFilter("Deactivate", false, 3),
        MyAdFilter("Under review", false, 4),
        MyAdFilter("Sold out", false, 5),
        MyAdFilter("Rejected", false, 6)
    )

    /**
     * Sent with every request, so it must be set before the first loadPage.
     */
    lateinit var listStatus : String

    // Activity launcher for handling Addetails result
    val addDetailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // When the result has no data intent this is null and nothing is removed. When the
            // extra is absent, the default 0 is looked up instead.
            val deletedProductId = data?.getIntExtra("deletedProductId", 0)
            deletedProductId?.let { productId ->
                // Find and remove the item from the list
                val itemIndex = adItems.indexOfFirst { it.id == productId }
                // indexOfFirst returns -1 when no row has that id, so an unknown id leaves the
                // list untouched.
                if (itemIndex != -1) {
                    adItems.removeAt(itemIndex)
                    myAdItemAdapter.notifyItemRemoved(itemIndex)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_ads,container,false)


        myAdsDataViewModel = ViewModelProvider(this).get(MyAdsDataViewModel::class)



        binding.swipeRefreshLayout.isRefreshing = false

        // Returns to the first filter and page 1. The spinner is hidden after 50 ms instead of
        // waiting for the response.
        binding.swipeRefreshLayout.setOnRefreshListener {
            resetFilters()
            // Stop the refresh indicator shortly after reloading
            lifecycleScope.launch {
                delay(50)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // The filter bar, the first load and the flow collection only happen when logged in.
        // Otherwise the list stays empty and the scroll listener never pages, because currentPage
        // equals lastPage.
        if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
            // Setup RecyclerView
            binding.recyclerViewFilters.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)


            // The callback gets the tapped position and maps that filter's type through
            // statusLabel. For example, position 2 has type 3, giving "inactive".
            filterAdapter = MyAdFilterAdapter({
                selectedIndex ->
                binding.listContainer.visibility = View.GONE
                binding.rvItemList.visibility = View.VISIBLE

                listStatus = statusLabel(filters[selectedIndex].type)
                loadPage(1)

            }, filters)
            binding.recyclerViewFilters.adapter = filterAdapter

            // ZERO + 1 is type 1, matching the filter that starts selected.
            listStatus = statusLabel(ZERO + 1)
            loadPage(1)

            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed and starts again with a new view.
            myAdsDataViewModel.callMyAdsItems.onEach { response ->

                when (response) {
                    is ApiResponse.Success -> {
                        val data = response.data
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.emptyStateLayout.visibility = View.GONE

                        // A page counts as data only when the code is 200 and the list is non-null
                        // and non-empty. Anything else clears isLoading and, on page 1, shows the
                        // empty container.
                        if (data.code == 200 && data.data.data != null && data.data.data.isNotEmpty() && data.data.data.size > ZERO) {
                            binding.listContainer.visibility = View.GONE
                            binding.rvItemList.visibility = View.VISIBLE

                            lastPage = data.data.last_page

                            // loadPage(1) has already cleared adItems and installed the shimmer
                            // adapter, so a new item adapter replaces it here.
                            if (currentPage == 1) {
                                adItems.addAll(data.data.data)
                                binding.rvItemList.layoutManager = LinearLayoutManager(
                                    requireContext(),
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                myAdItemAdapter = MyAdItemAdapter(requireActivity(),adItems ) { position ->

                                    try {

                                        // Guards against a position that no longer exists after a
                                        // row has been removed.
                                        if (position >= ZERO && position < adItems.size) {

                                            val intent =
                                                Intent(context, Addetails::class.java).apply {
                                                    putExtra(
                                                        "data",
                                                        adItems[position] as Parcelable
                                                    )
                                                    putExtra("myad", true)
                                                }
                                            // Use the launcher to handle result
                                            addDetailsLauncher.launch(intent)

                                        }
                                    }catch (e:Exception){
                                        e.printStackTrace()
                                    }

                                }
                                binding.rvItemList.adapter = myAdItemAdapter
                            } else {
                                // Later pages append to the shared list, and notifyDataSetChanged
                                // rebinds every row.
                                adItems.addAll(data.data.data)
                                myAdItemAdapter.notifyDataSetChanged()
                            }

                            // isLoading is cleared here, and also after an empty, non-200 or
                            // failed response.
                            isLoading = false

                        } else {
                            isLoading = false
                            if (currentPage == 1) {
                                binding.listContainer.visibility = View.VISIBLE
                                binding.rvItemList.visibility = View.GONE
                            }
                        }
                    }

                    is ApiResponse.Error -> {
                        binding.emptyStateLayout.visibility = View.GONE
                        isLoading = false
                        // Rolling back lets the next scroll retry the same page. If page 3 fails,
                        // currentPage returns to 2 and the listener asks for page 3 again.
                        if (currentPage > 1) {
                            currentPage--
                        }
                        Global.dismissLoadingDialog()
                        Global.showToast(requireActivity(), response.message)
                    }

                    else -> {
                        // Hides the layout that loadPage shows while a later page is being
                        // fetched.
                        binding.emptyStateLayout.visibility = View.GONE
                    }
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)

        }



        binding.rvItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because every layout manager set on rvItemList is a
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Fires when the last visible row is within two of the end. With 20 items,
                // reaching position 18 gives 20 <= 20, so the next page loads if more pages remain
                // and nothing is loading.
                if (!isLoading && currentPage < lastPage && totalItemCount <= (lastVisibleItemPosition + 2)) {
                    currentPage++
                    loadPage(currentPage)
                }
            }
        })


        return binding.root
    }

    /**
     * Selects the first filter, refreshes the filter bar and reloads page 1 with the type-1 label.
     * It does nothing when not logged in, and any exception is printed rather than thrown.
     */
    fun resetFilters() {
        try {
            if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                try {
                    filters.forEach { it.isSelected = false }
                    if (filters.size > 0) {
                        filters[0].isSelected = true
                    }
                    filterAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                listStatus = statusLabel(ZERO + 1)
                loadPage(1)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Records the page and marks loading before calling the view model, so the scroll listener is
     * blocked right away. Page 1 also resets the list and shows the shimmer placeholder, while
     * later pages show emptyStateLayout until a response arrives.
     */
    fun loadPage(page: Int) {
        currentPage = page
        isLoading = true
        if (page == 1) {
            adItems.clear()
            binding.rvItemList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvItemList.adapter =
                ShimmerListAdapter(0)
        } else if (page > 1) {
            binding.emptyStateLayout.visibility = View.VISIBLE
        }

        myAdsDataViewModel.getMyItems(listStatus,currentPage)

    }

    companion object {

        private const val ZERO: Int = 0

        /**
         * Maps a filter type from 1 to 6 to the status string sent with requests. Type 1 and any
         * value outside that range return the same empty label.
         */
        @JvmStatic
        fun statusLabel(selectedIndex : Int): String {

            return when (selectedIndex) {

                1 -> {
                    ""
                }

                2 -> {
                    "approved"
                }

                3 -> {
                    "inactive"
                }

                4 -> {
                    "review"
                }

                5 -> {
                    "sold out"
                }

                6 -> {
                    "rejected"
                }

                else -> ""
            }
        }
    }
}
