/*
 * Drives the home feed screen. When its view is created, it either loads banners and categories
 * for the cached location or shows the location dialog. It also wires refresh, search, filter and
 * location taps to helper listeners, and collects the view model's item, banner, category,
 * featured and package flows into state handler classes. A location is set up from
 * promptEnableGps, through the settings result in onActivityResult, to requestLocationPermission
 * and getCurrentLocation. getCurrentLocation uses the cached location if there is one; otherwise
 * it fetches a fix and hands it to reverseGeocodeLocation. Activity-result launchers and
 * updateFavItem patch the stored pagingData by item id and resubmit it. Banner pager state and the
 * main-thread handler live at file level, shared with AutoScrollRunnable and the companion's
 * setBannerAutoScroll.
 */
package com.peldania.android.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.databinding.FragmentHomeBinding
import com.peldania.android.domain.model.CategoriesData
import com.peldania.android.domain.model.FeaturesListingData
import com.peldania.android.domain.model.LocationUpdateViewModel
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.activity.CategoryListActivity
import com.peldania.android.ui.home.adapter.FeaturedHomeAdapter
import com.peldania.android.ui.home.adapter.HomeCategoriesAdapter
import com.peldania.android.ui.home.adapter.ShimmerAdapter
import com.peldania.android.ui.home.adapter.VerticalPagingAdapter
import com.peldania.android.utils.AskLocationDialog
import com.peldania.android.utils.Global
import com.peldania.android.utils.Global.getCachedLocation
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.peldania.android.ui.home.adapter.BannerSectionAdapter

/**
 * Shared at file level with AutoScrollRunnable and setBannerAutoScroll. The runnable dereferences
 * it with !!, so it must be set before a scheduled scroll runs.
 */
var bannerAdapter: BannerSectionAdapter? = null
/**
 * Must be assigned before AutoScrollRunnable first runs, since reading a lateinit property earlier
 * throws.
 */
lateinit var bannerViewPager: ViewPager2
val bannerImages = listOf(
    R.drawable.sample,
    R.drawable.sample,
    R.drawable.sample
)
/**
 * One main-looper handler for the whole process. onDestroy removes every callback and message on
 * it, including ones posted by other code.
 */
val mainHandler = Handler(Looper.getMainLooper())

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    // itemUpdateLauncher and updateFavItem resubmit patched paging data through it, so it must be
    // initialised before either runs.
    lateinit var pagingAdapter: VerticalPagingAdapter
    lateinit var binding: FragmentHomeBinding
    var featuredAdapter: FeaturedHomeAdapter? = null
    var categoriesAdapter: HomeCategoriesAdapter? = null
    // Scoped to this fragment in onCreateView, unlike locationViewModel, which is shared with the
    // host activity.
    lateinit var dataViewModel: ItemDataViewModel
    var categoriesData: CategoriesData? = null

    // Activity-scoped, so updateClicked values set through the same activity's view model reach
    // this fragment and open the location dialog.
    private val locationViewModel: LocationUpdateViewModel by activityViewModels()

    // Tags the location-settings resolution so onActivityResult can tell its reply apart from
    // others.
    val locationRequestCode = 1001
    var itemList: ArrayList<FeaturesListingData?> = arrayListOf()
    val DEFAULT_PRIORITY = 1

    var currentPage = 0
    lateinit var concatAdapter: ConcatAdapter
    private lateinit var locationDialog: AskLocationDialog

    // Asks for banners for the cached city, or for the fixed city name when no location or no city
    // is cached, then asks for categories.
    fun loadBannerAndCategories() {
        val location = getCachedLocation()
        val city =location?.city
        if (city != null) {
            dataViewModel.getBannerRequest(city)
        }else{
            dataViewModel.getBannerRequest("New Delhi")
        }
        dataViewModel.getCategoriesRequest("", 1)
    }

    // Checks the device location settings against a high-accuracy request. On success,
    // GpsSettingsHandler takes over; on a resolvable failure, the system settings dialog is shown
    // once.
    fun promptEnableGps() {
        val locationRequest = LocationRequest.create()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())

        // GPS is enabled: the permission is asked for, as after an accepted settings prompt.
        task.addOnSuccessListener(GpsSettingsHandler(this))

        // Failures that cannot be resolved, and any failure after the dialog has been shown once,
        // are dropped without feedback.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException && isDialogShown.not()) {
                try {

                    // Set before launching, so a later failure callback cannot open a second
                    // settings dialog.
                    isDialogShown = true
                    // The result comes back through onActivityResult with locationRequestCode
                    startIntentSenderForResult(
                        exception.resolution.intentSender,
                        locationRequestCode,
                        null,
                        0,
                        0,
                        0,
                        null
                    )

                } catch (sendEx: IntentSender.SendIntentException) {

                }
            }
        }
    }

    // Guards promptEnableGps against showing the settings dialog more than once. It is declared
    // after its use, which Kotlin allows for properties.
    var isDialogShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first pass flips the host's isUpdateHandled flag and starts the in-app update check.
        // Home is the one HomeFragment that HomeScreen adds, so every pass then sets up its view.
        if ((requireActivity() as HomeScreen).isUpdateHandled.not()){
            (requireActivity() as HomeScreen).isUpdateHandled = true
            // Posted rather than run, so it executes after onCreateView returns. onDestroy drops
            // it if it is still pending.
            mainHandler.post(DeferredActionRunnable(requireActivity(), 2))
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        val view = binding.root
        itemList = arrayListOf()

        // ViewModelProvider(this) returns the same instance for later views of this fragment, so
        // the collectors below may attach to a view model that already holds state.
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        // A new dialog is created for each view, and the isShowing checks below only see this
        // instance.
        locationDialog=AskLocationDialog(requireActivity(),this)

        // With a cached location, the feed loads straight away. Without one, the user is asked for
        // a location, and the isShowing check keeps the dialog from being shown twice.
        if (getCachedLocation() != null) {
            getCurrentLocation()
        }else {
            if (!locationDialog.dialog.isShowing) {
                locationDialog.dialog.show()
            }
        }



        val location = view.findViewById<LinearLayout>(R.id.location)
        val txtLocation = view.findViewById<TextView>(R.id.txtLocation)

        // A refresh reloads banners, categories, featured sections and items for the known
        // location; a new location comes through promptEnableGps (location dialog) instead.
        binding.swipeRefreshLayout.setOnRefreshListener(HomeRefreshFailureListener(this))

        val configBuilder = ConcatAdapter.Config.Builder()
        concatAdapter = ConcatAdapter(*arrayOf<RecyclerView.Adapter<*>>())

        // featureRV shows placeholder cells until its adapter is replaced.
        showShimmerLoading()

        // One listener class serves the search, filter and location taps, and the integer argument
        // tells the three apart.
        binding.txtSearch.setOnClickListener(HomeClickListener(this, 0))

        binding.imgFilter.setOnClickListener(HomeClickListener(this, 1))



        location.setOnClickListener(HomeClickListener(this, 2))

        // Tapping the location text forwards to the location row, so both run the same listener.
        txtLocation.setOnClickListener {
            location.performClick()
        }

        // These collectors run in the view's lifecycleScope, so they stop when the view is
        // destroyed.
        dataViewModel.itemDataSharedFlow.onEach { HomeItemsStateHandler(this, it).handle() }.launchIn(viewLifecycleOwner.lifecycleScope)
        dataViewModel.itemBannerShareFlow.onEach { HomeBannerStateHandler(this, it).handle() }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The item and banner collectors above build a new handler for each value; these instead
        // pass one handler instance that receives every value.
        dataViewModel.itemCategoryShareFlow.onEach(HomeCategoriesStateHandler(this)).launchIn(viewLifecycleOwner.lifecycleScope)
        dataViewModel.featuredSharedFlow.onEach(HomeFeaturedStateHandler(this)).launchIn(viewLifecycleOwner.lifecycleScope)

        dataViewModel.callPacakageShareFlow.onEach(HomePackageStateHandler(this)).launchIn(viewLifecycleOwner.lifecycleScope)

        // The observer is bound to the view's lifecycle.
        locationViewModel.updateClicked.observe(viewLifecycleOwner){
            // Any updateClicked value opens the location dialog unless it is already visible.
            val dialog = locationDialog.dialog
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
        return view
    }


    // Last paging snapshot, kept so edited items can be patched in by id. itemUpdateLauncher needs
    // it non-null, while updateFavItem skips the resubmit when it is null.
    var pagingData: PagingData<SectionData>? = null
    // Builds the item query from the cached location, leaving out blank text fields and zero
    // coordinates, and always adds the page index. Example: city Pune, empty state, latitude 18.5,
    // longitude 0.0 and pageIndex 2 give city=Pune, latitude=18.5, page=2. With no cached
    // location, only page is sent.
    fun loadItemsPage(pageIndex: Int){
        val location =getCachedLocation()

        val filters = HashMap<String, Any>()
        location?.city?.takeIf { it.isNotEmpty() }?.let { filters["city"] = it }
        location?.state?.takeIf { it.isNotEmpty() }?.let { filters["state"] = it }
        location?.country?.takeIf { it.isNotEmpty() }?.let { filters["country"] = it }
        location?.area_id?.takeIf { it.isNotEmpty() }?.let { filters["areaId"] = it }

        // A coordinate of exactly 0.0 counts as absent and is not sent.
        location?.takeIf { it.latitude != 0.0 }?.let { filters["latitude"] = it.latitude }
        location?.takeIf { it.longitude != 0.0 }?.let { filters["longitude"] = it.longitude }

        filters["page"] = pageIndex

        dataViewModel.getItemApiRequest(filters)
    }

    // Replaces featureRV's layout manager and adapter with 15 placeholders in a two-column grid.
    fun showShimmerLoading() {
        // Display shimmer effect by setting the ShimmerAdapter to RecyclerView
        val spanCount = 2
        val shimmerAdapter = ShimmerAdapter(15)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.featureRV.layoutManager = layoutManager
        binding.featureRV.adapter = shimmerAdapter

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0, 5 and 10 take both columns and the rest take one, so each
                // full-width cell is followed by two rows of pairs.
                return if (position % 5 == 0) 2 else 1
            }
        }
    }

    // Opens the category list in add-post mode only when the user is logged in and categoriesData
    // is loaded. If categories are still null, the tap does nothing, and any exception is printed
    // rather than thrown.
    fun openAddPost() {
        try {

            if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                categoriesData?.let{
                    startActivity(Intent(context, CategoryListActivity::class.java)
                        .putExtra("dataPass", it)
                        .putExtra("addPost", 1))
                }
            } else {
                Global.showLoginDialog(requireActivity())
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    // Registered as a property initialiser, so registration happens before the fragment starts.
    // Either location grant leads to getCurrentLocation, and denying both ends the flow silently.
    private val locationLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val fineLocationGranted = permissions.getOrDefault(android.Manifest.permission.ACCESS_FINE_LOCATION, false)
        val coarseLocationGranted = permissions.getOrDefault(android.Manifest.permission.ACCESS_COARSE_LOCATION, false)

        when {
            fineLocationGranted -> {
                getCurrentLocation()
            }
            coarseLocationGranted -> {
                getCurrentLocation()
            }
        }
    }

    // FeaturedClickListener launches ad details through this. An OK reply with reloadList true and
    // a data item redraws featuredAdapter in full on the UI thread.
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val isReload = data?.getBooleanExtra("reloadList", false)
            if (isReload!!) {
                var sectionData: SectionData? = data?.getParcelableExtra<SectionData>("data")
                requireActivity().runOnUiThread {
                    sectionData?.let { featuredAdapter?.notifyDataSetChanged() }
                }
            }
        }
    }

    // Replaces the item with the same id in the stored pagingData by the edited copy from the
    // reply, stores the result and resubmits it. Example: loaded ids 7, 8, 9 and a reply item with
    // id 8 give 7, the new 8, 9. A reloadList reply needs pagingData and the data extra to be
    // present, or !! throws.
    val itemUpdateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val isReload = data?.getBooleanExtra("reloadList", false)
                    if (isReload!!) {
                        val updatedItem = data?.getParcelableExtra<SectionData>("data")
                        val currentData = pagingData!!
                        val item = updatedItem!!
                        // Replace the changed item in the current paging data
                        val updatedData = currentData.map {
                            if (it.id == item.id) item else it
                        }
                        pagingData = updatedData
                        lifecycleScope.launch {
                            pagingAdapter.submitData(updatedData)
                        }
                    }
                }
            }
        }
    )

    // On an OK reply with result_key true, the fav_list extra goes to updateFavItem, which patches
    // both the paged list and the featured sections.
    val favListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val isUpdated = data?.getBooleanExtra("result_key", false)
            if (isUpdated!!) {
                val favList = data?.getParcelableArrayListExtra<SectionData>("fav_list")
                updateFavItem(favList!!)
            }
        }
    }

    // Requests both permissions only when neither is granted; holding either one goes straight to
    // getCurrentLocation.
    fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted, request it
            val permissions = arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
            locationLauncher.launch(permissions)
        } else {
            // If the permission is already granted, update the location
            getCurrentLocation()
        }
    }


    // Joins area, city and state with commas, using country only when city and state are both
    // empty, and adds the prefix All In when no comma results. Examples: area Baner, city Pune and
    // state MH give Baner,Pune,MH; city Pune alone gives All In Pune; area Baner with country
    // India gives Baner,India.
    fun formatLocation(location: LocationModel): String {
        val sb = StringBuilder()

        // 1. Area
        if (!location.area.isNullOrEmpty()) {
            sb.append(location.area)
        }

        // 2. City
        if (!location.city.isNullOrEmpty()) {
            if (!location.area.isNullOrEmpty()) sb.append(",") // comma between area & city
            sb.append(location.city)
        }

        // 3. State or Country
        if (!location.state.isNullOrEmpty()) {
            if (!location.city.isNullOrEmpty() || !location.area.isNullOrEmpty()) sb.append(",") // comma between city/state
            sb.append(location.state)
        } else if (location.city.isNullOrEmpty() && location.state.isNullOrEmpty() && !location.country.isNullOrEmpty()) {
            if (!location.area.isNullOrEmpty()) sb.append(",")
            sb.append(location.country)
        }

        // 4. Add prefix if no comma exists
        if (!sb.contains(",")) {
            sb.insert(0, "All In ")
        }

        return sb.toString()
    }

    // Shows and loads the cached location when one exists. Otherwise, if either location
    // permission is held, it asks for one high-accuracy fix and reverse geocodes it. With neither
    // a cached location nor a permission, nothing happens.
    fun getCurrentLocation() {
        // Ask for notification permission if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is not awaited, so location handling goes on whatever the answer.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                101
            )
        }

        val location = getCachedLocation()
        if (location != null) {
            // Format the text
            val displayText = formatLocation(location)

            // Update UI
            binding.txtLocation.text = displayText

            // Load data with cached location
            loadBannerAndCategories()
        } else {
            // No cached location found, check permission and request if needed
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                val currentLocationRequest = CurrentLocationRequest.Builder()
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .build()

                // No cancellation token is passed, and a null fix is ignored.
                fusedLocationClient.getCurrentLocation(currentLocationRequest, null)
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            val latitude = location.latitude
                            val longitude = location.longitude

                            // Reverse geocoding is started from the UI thread.
                            activity?.runOnUiThread {
                                reverseGeocodeLocation(latitude, longitude)
                            }
                        }
                    }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == locationRequestCode) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                requestLocationPermission()
            }
        }
    }

    /**
     * Looks the fix up through the geocoder, saves it as the cached location and reloads the feed.
     */
    fun reverseGeocodeLocation(latitude: Double, longitude: Double) {
        // Only latitude and longitude are set on the Location handed to LocationFetchHandler.
        LocationFetchHandler(this).invoke(Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        })
    }

    /**
     * Reloads the feed for the location the user just picked.
     */
    fun locationDataFromHome() {
        // Runs the runnable at once on the calling thread, unlike onCreateView, which posts one to
        // mainHandler.
        DeferredActionRunnable(this, 1).run()
    }

    /**
     * Empties the feed state, so the next load starts again from the first page.
     */
    fun clearItemsData() {
        // Assigns a new list rather than calling clear(), so code still holding the old list keeps
        // its contents.
        itemList = ArrayList()
        currentPage = 0
        showShimmerLoading()
    }

    /** The one collector of like answers that the featured rows' listeners start, so a refresh adds none. */
    var likeClicksJob: Job? = null

    // Returns a new handler on each call; FeaturedClickListener calls it only when no like
    // collector is active.
    fun collectLikeClicks() = HomeLikeStateHandler(this)

    companion object {
        // Removes any pending scroll first, so calling start twice does not queue two scrolls.
        // Start schedules the next advance 3000 ms later, and a null adapter or handler makes both
        // branches do nothing. Exceptions are printed, not thrown.
        fun setBannerAutoScroll(start: Boolean) {
            try {
                if (start) {
                    bannerAdapter?.apply {
                        handler?.removeCallbacks(autoScrollRunnable)
                        handler?.postDelayed(autoScrollRunnable, 3000)
                    }
                } else {
                    bannerAdapter?.apply {
                        handler?.removeCallbacks(autoScrollRunnable)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared handler with a null token, which drops every pending callback,
        // including any deferred action posted from onCreateView.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun updateFavItem(favList: ArrayList<SectionData>) {
        // The paged update runs in a coroutine on the fragment's lifecycleScope, so it is dropped
        // if the fragment is destroyed first.
        lifecycleScope.launch {
            // Items whose id appears in favList are replaced by the returned copy and all others
            // are kept, also for the next change. Nothing is resubmitted when no paging data has
            // been stored.
            pagingData?.let { current ->
                pagingAdapter.submitData(current.map { item ->
                    favList.find { it.id == item.id } ?: item
                }.also { pagingData = it })
            }
        }
        // The featured sections take the returned like and offer state of the same ads and are redrawn.
        requireActivity().runOnUiThread(HomeUpdateRunnable(2, this, favList))
    }


}
