/*
 * Shows a paged list of ads for a category or a search, and reloads it whenever the search text,
 * sort order or filter changes. onCreate reads the launching intent to choose search mode or
 * category mode, wires the adapter, the footer and the load-state listener, then calls loadData.
 * loadData cancels any running load job, refreshes the adapter and collects PagingData from
 * ItemDataViewModel.getVerticalItems. It passes the map built by getFiltersMap, which merges the
 * search text, sortBy, categoryId, the cached location and, once a filter result has arrived,
 * searchFilterParams. The two activity-result launchers handle returns: the filter result stores
 * new parameters and reloads, and the detail result patches one item in the last PagingData and
 * submits it again.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityAddListBinding
import com.peldania.android.domain.model.FollowerFollowingRes
import com.peldania.android.domain.model.SearchFilterParams
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.adapter.ItemListingPagingAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

@AndroidEntryPoint
class AddListActivity : Hilt_AddListActivity() {
    /**
     * Assigned in onCreate and read through getBinding(); because it is lateinit, any access
     * before onCreate throws.
     */
    private lateinit var binding: ActivityAddListBinding
    lateinit var dataViewModel: ItemDataViewModel
    /**
     * Category taken from the "catId" extra. Zero means no category, so getFiltersMap leaves
     * category_id out unless the applied filter supplies one.
     */
    var categoryId = 0
    /**
     * Set only from a FilterActivity result; getFiltersMap checks isInitialized before reading it,
     * so it is never touched before the first filter is applied.
     */
    lateinit var searchFilterParams: SearchFilterParams
    lateinit var itemListingPagingAdapter: ItemListingPagingAdapter


    /**
     * Last PagingData collected in loadData. It is kept so the detail-screen callback can map over
     * it and submit a changed copy; it stays null until the first emission.
     */
    var pagingData: PagingData<SectionData>? = null

    /**
     * Handles the FilterActivity result. Only a RESULT_OK intent whose "setData" extra equals
     * "yes" replaces searchFilterParams, clears sortBy, marks the filter as applied and reloads;
     * any other result leaves the current list as it is.
     */
    val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == RESULT_OK) {

            val data: Intent? = result.data
            if (data != null && data.getStringExtra("setData")!=null&&data.getStringExtra("setData").equals("yes")) {
                // The !! makes a missing "searchFilterParams" extra throw here, even when setData
                // is "yes".
                searchFilterParams = data.getParcelableExtra("searchFilterParams")!!
                // Clearing the sort means getFiltersMap sends no sort_by with the filtered
                // request.
                sortBy=""

            val categoryId  = searchFilterParams.categoryId

                val customFields: String? = searchFilterParams.customFields
                val jsonString = customFields ?: "{}"
                JSONObject(jsonString).toString()

// From here on, getFiltersMap merges searchFilterParams into every request, and a back press also
// clears Global.searchFilterParams.
isFilterApplied=true

                loadData()

            }


        }
    }

    /**
     * Job of the current collection. loadData cancels it before starting a new one, so an older
     * stream stops feeding the adapter.
     */
    private var loadJob: Job? = null



    /**
     * Registered in onCreate with this activity as owner. It handles both system back and the back
     * arrow, which routes through onBackPressedDispatcher.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFilterApplied) {
                // The filter parameters stored in Global are cleared only when a filter was
                // applied on this screen.
                Global.searchFilterParams = null
                finish()
            } else {
                finish()
            }
        }
    }




    /**
     * Category string passed on to FilterActivity as "categoriId". It stays empty when the
     * launching intent has no such extra.
     */
    var categoryFilter : String? = ""


    /**
     * Handles the result from the ad detail screen. On RESULT_OK with reloadList true, the
     * returned item's offer and like state is copied onto the row with the same id in the cached
     * pagingData. The mapped data is then submitted, so the row updates without a network reload.
     */
    private val getResultFavCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == RESULT_OK) {

            val data: Intent? = result.data
            // The !! throws when result.data is null, so any RESULT_OK return from the detail
            // screen must carry an intent.
            var reloadList = data?.getBooleanExtra("reloadList",false)!!
            if (reloadList){
                val updatedItem = data?.getParcelableExtra<SectionData>("data")!!
                // pagingData is set before submitData in loadData, so it is already non-null by
                // the time a shown row can open the detail screen.
                val updatedData = pagingData!!.map { item ->
                    var model=item

                    // Example: if updatedItem.id is 42, only the row with id 42 gets the new
                    // is_liked, is_already_offered and item_offers, and a null item_offers becomes
                    // an empty list. Every other row passes through unchanged.
                    if (item.id == updatedItem.id) {
                        // modify the item
                        model = item.copy(
                            is_already_offered = updatedItem.is_already_offered,
                            is_liked = updatedItem.is_liked,
                            item_offers = ArrayList(updatedItem.item_offers ?: emptyList())
                        )
                    }
                    model
                }
                lifecycleScope.launch {
                    // The lifecycle overload of submitData does not suspend; it replaces the
                    // adapter's current data with the patched copy.
                    itemListingPagingAdapter.submitData(lifecycle, updatedData)
                }
            }

        }
    }


    fun getBinding(): ActivityAddListBinding {
        return binding
    }
    var isSearchMode = false
    var isFilterApplied = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before anything calls getBinding().
        binding = ActivityAddListBinding.inflate(layoutInflater)
        setContentView(getBinding().root)


        // Sets a white status bar with dark icons, so the icons stay visible against it.
        window.statusBarColor = (ContextCompat.getColor(this, R.color.white))
        val decorView: View = window.decorView
        val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
        windowInsetsController.setAppearanceLightStatusBars(true)




        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
        // Row taps open Addetails through getResultFavCallback, so changes made there come back to
        // this list. Favourite taps call the view model only when "loginCompleted" is true in
        // TinyDB; otherwise the login dialog is shown.
        itemListingPagingAdapter = ItemListingPagingAdapter(this) { action ->
            when (action) {

                is ItemListingPagingAdapter.ItemClick.OnRootClick -> {
                    val intent = Intent(this, Addetails::class.java)
                    intent.putExtra("data", action.sectionData)
                    intent.putExtra("myad", false)
                    getResultFavCallback.launch(intent)
                }

                is ItemListingPagingAdapter.ItemClick.OnImageFavClick -> {
                    if (ApplicationClass.getTinyDB().getBoolean("loginCompleted")) {

                        // Throws if the tapped row carries no sectionData or no id.
                        var itemid = action.sectionData?.id!!
                        dataViewModel.getMANAGEFAVOURITE(itemid)
                    } else {
                        Global.showLoginDialog(this)
                    }

                }

                else -> {}
            }
        }



        // The "from" extra picks the mode. "filerImage" and "search" switch on search mode sorted
        // by popular_items, and "filerImage" also opens FilterActivity straight away. Any other
        // value, including none, reads catId and categoriId for a category list.
        val from = intent.getStringExtra("from")
        if (!from.isNullOrEmpty() && (from.equals("filerImage") || from.equals("search"))
        ) {
            isSearchMode = true
            sortBy = "popular_items"
            if (from.equals("filerImage")
            ) {
                filter(getBinding().root)
            }

        }
        else if (!from.equals("search")) {
            categoryId = intent.getIntExtra("catId", 0)
            if (!intent.getStringExtra("categoriId").isNullOrEmpty()
            ) {
                categoryFilter = intent.getStringExtra("categoriId")!!

            }
        }

        // Search mode shows the filter row and the popular heading and hides the list/grid toggle
        // and the bottom bar; category mode does the reverse.
        if (isSearchMode == true) {
            getBinding().linearFilter.visibility = View.VISIBLE
            getBinding().linearListGrid.visibility = View.GONE
            getBinding().bottomLayout.visibility = View.GONE
            getBinding().txtPopular.visibility = (View.VISIBLE)
        } else {

            getBinding().txtPopular.visibility = (View.GONE)
            getBinding().linearFilter.visibility = View.GONE
            getBinding().linearListGrid.visibility = View.VISIBLE
            getBinding().bottomLayout.visibility = View.VISIBLE
        }


        getBinding().imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        getBinding().heading.text = intent.getStringExtra("heading")
        // Opens the sort sheet; a choice there stores sortBy and reloads.
        getBinding().linearSort.setOnClickListener(AddListClickListener(this, 1))
        // The list icon starts highlighted because the recycler starts with a LinearLayoutManager.
        getBinding().linearList.setColorFilter(
            ContextCompat.getColor(this, R.color.black),
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        getBinding().linearGrid.setColorFilter(
            ContextCompat.getColor(this, R.color.grey300),
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        getBinding().searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reloads once the query is longer than two characters, and again when the field is
            // cleared; with one or two characters the current list stays. Example: typing "car"
            // reloads at "c-a-r", and each further letter reloads again, with loadData cancelling
            // the previous job.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                if (text!!.length > 2) {
                    getBinding().txtPopular.text = ("Search Ads")
                    loadData()

                }
                if (text!!.length == 0) {
                    getBinding().txtPopular.text = ("Popular Ads")
                    loadData()

                }
            }

            override fun afterTextChanged(s: Editable?) {


            }
        })
        // Pull-to-refresh first submits empty data so the old rows disappear, then reloads with
        // the current search, sort and filter.
        getBinding().swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                resetPagingOnRefresh()
            }
            loadData()
        }
        // Footer attached by withLoadStateFooter. It plays the Lottie loader while the next page
        // loads and hides it for NotLoading or Error.
        val footerAdapter = object : LoadStateAdapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                loadState: LoadState
            ): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_item_lottie, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                loadState: LoadState
            ) {

                val lottie = holder.itemView.findViewById<LottieAnimationView>(R.id.loaderView)
                if (loadState is LoadState.Loading) {
                    lottie.visibility = View.VISIBLE
                    lottie.setAnimation("loading_success.json")
                    lottie.playAnimation()

                } else {
                    lottie.cancelAnimation()
                    lottie.visibility = View.GONE

                }
            }
        }
        getBinding().adListRecycle.layoutManager =
            LinearLayoutManager(this)
        getBinding().adListRecycle.adapter = itemListingPagingAdapter
        // The recycler ends up using the footer-wrapped adapter.
        getBinding().adListRecycle.adapter = itemListingPagingAdapter.withLoadStateFooter(footerAdapter)
        // First load, using the mode and category read from the intent above.
        loadData()
        getBinding().linearList.setOnClickListener {
            itemListingPagingAdapter?.let { it1 -> setGridLayout(false) }
        }
        getBinding().linearGrid.setOnClickListener {
            setGridLayout(true)
        }

        // Shows the no-data layout only when a refresh has finished with zero items; loadData
        // hides it again when the next load starts. The swipe spinner follows the refresh state.
        itemListingPagingAdapter.addLoadStateListener { loadState ->
            val itemCount = itemListingPagingAdapter.itemCount
            val isEmpty =
                loadState.refresh is LoadState.NotLoading && itemListingPagingAdapter.itemCount == 0

            if (isEmpty) {
                getBinding().layoutNodata.visibility = View.VISIBLE
                getBinding().adListRecycle.visibility = View.GONE
            }

            getBinding().swipeRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
        }







        // Only an error from the favourite call reaches the user, as a toast; a success changes
        // nothing on screen here.
        dataViewModel.manageLike.onEach {
            when (it) {
                is ApiResponse.Success -> {
                    var error = (it.data as FollowerFollowingRes).error
                }

                is ApiResponse.Error -> {
                    Global.showToast(this, it.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)






        // Registered last, with this activity as lifecycle owner, so it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)


    }


    /**
     * Opens FilterActivity through filterLauncher and passes the current category string only when
     * it is not empty. onCreate also calls this directly when launched from "filerImage".
     */
    fun filter(view: View) {

        val intent = Intent(this, FilterActivity::class.java)
        if(categoryFilter?.isNotEmpty() == true)
        {
            intent.putExtra("categoriId",categoryFilter)
        }

        filterLauncher.launch(intent)

    }

    // Clears the list and loads it again.
    fun sortBottonSheet() {
        lifecycleScope.launch {
            resetPagingFromSortSheet()
        }
        loadData()
    }

    /**
     * Sort key sent as sort_by. Search mode sets it to popular_items, and a new filter result
     * clears it.
     */
    var sortBy = ""

    /**
     * Every reload goes through here. It resets the empty-state views, cancels the previous
     * collection and collects a new stream built from the current search text, sortBy and
     * isFilterApplied. With collectLatest, work on an older emission stops when a newer one
     * arrives.
     */
    fun loadData() {
        getBinding().layoutNodata.visibility = View.GONE
        getBinding().adListRecycle.visibility = View.VISIBLE

        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Asks the adapter to reload before the new stream is submitted.
            itemListingPagingAdapter.refresh()
            dataViewModel.getVerticalItems(
                getFiltersMap(
                    getBinding().searchEdt.text.toString().trim(),
                    sortBy,
                    isFilterApplied
                )
            ).collectLatest { data ->


                pagingData = data
                itemListingPagingAdapter.submitData(data)


            }

        }
    }

    // Builds the request parameters from the search text, sort order, category and applied filters.
    fun getFiltersMap(search: String, sortBy: String, isFilterApplied: Boolean): HashMap<String, Any> {
        // Example: search "bike", sortBy "price", categoryId 5 and no applied filter give
        // search=bike, the cached location fields, category_id=5 and sort_by=price.
        val map = HashMap<String, Any>()
        val location = Global.getCachedLocation()
        search.takeIf { it.isNotEmpty() }?.let { map["search"] = it }

        if (isFilterApplied && this::searchFilterParams.isInitialized) {
            // Without a location in the filter, the saved location is used.
            if (searchFilterParams.locationmodel?.country.isNullOrEmpty()
                && searchFilterParams.locationmodel?.state.isNullOrEmpty()
                && searchFilterParams.locationmodel?.city.isNullOrEmpty()
            ) {
                addLocationParams(location, map)
            } else {
                addLocationParams(searchFilterParams.locationmodel, map)
            }
        } else {
            addLocationParams(location, map)
        }

        // The intent's category goes in first; a positive categoryId from the applied filter
        // overwrites it below.
        if (categoryId != 0) {
            map["category_id"] = categoryId
        }
        if (!sortBy.isNullOrEmpty()) {
            map["sort_by"] = sortBy
        }

        // Null fields, empty strings and prices of zero or less are left out, so they place no
        // limit on the request.
        if (isFilterApplied && this::searchFilterParams.isInitialized) {
            if (searchFilterParams.categoryId != null && searchFilterParams.categoryId!! > 0) {
                map["category_id"] = searchFilterParams.categoryId!!
            }
            if (searchFilterParams.minPrice != null && searchFilterParams.minPrice!! > 0.0) {
                map["min_price"] = searchFilterParams.minPrice!!
            }
            if (searchFilterParams.maxPrice != null && searchFilterParams.maxPrice!! > 0.0) {
                map["max_price"] = searchFilterParams.maxPrice!!
            }
            if (!searchFilterParams.postedSince.isNullOrEmpty()) {
                map["posted_since"] = searchFilterParams.postedSince!!
            }
            if (!searchFilterParams.customFields.isNullOrEmpty()) {
                // Example: customFields {"color":["red","blue"],"size":[]} gives
                // custom_fields[color]=red and nothing for size.
                val jsonObject = JSONObject(searchFilterParams.customFields ?: "{}")
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val values = jsonObject.optJSONArray(key)
                    // Only the first selected value of each custom field is sent.
                    if (values != null && values.length() > 0) {
                        val value = values.optString(0)
                        map["custom_fields[$key]"] = value!!
                    }
                }
                jsonObject.toString()
            }
        }
        return map
    }

    /**
     * Switches between a two-column grid and a single-column list. useGridLayout is set first, and
     * then all rows are marked changed so they are bound again under the new flag.
     */
    fun setGridLayout(boolean: Boolean) {
        itemListingPagingAdapter.useGridLayout = boolean
        var layoutmanager = if (itemListingPagingAdapter.useGridLayout) {
            GridLayoutManager(this, 2)
        } else {
            LinearLayoutManager(this)
        }
        getBinding().adListRecycle.layoutManager = layoutmanager

        itemListingPagingAdapter.notifyItemRangeChanged(0, itemListingPagingAdapter.itemCount)


    }

    companion object {
        // Adds the non-empty parts of a location to the request parameters.
        @JvmStatic
        fun addLocationParams(model: LocationModel?, map: HashMap<String, Any>) {
            // A null model adds nothing. A latitude or longitude of exactly 0.0 counts as unset
            // and is left out.
            model?.city?.takeIf { it.isNotEmpty() }?.let { map["city"] = it }
            model?.state?.takeIf { it.isNotEmpty() }?.let { map["state"] = it }
            model?.country?.takeIf { it.isNotEmpty() }?.let { map["country"] = it }
            model?.area_id?.takeIf { it.isNotEmpty() }?.let { map["areaId"] = it }
            model?.latitude?.takeIf { it != 0.0 }?.let { map["latitude"] = it }
            model?.longitude?.takeIf { it != 0.0 }?.let { map["longitude"] = it }
        }
    }


}
