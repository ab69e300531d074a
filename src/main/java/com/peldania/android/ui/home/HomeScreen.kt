/*
 * Hosts the main tabbed screen: four tab fragments share one container and only currentFragment is
 * visible at a time. Tab taps, back presses and incoming intents all switch tabs the same way, by
 * hiding the current fragment, showing the target and then updating currentFragment. When login is
 * complete, onCreate connects the socket and loads user data; it also sets up the bottom
 * navigation and collects category results to open SubCategoriesActivity for selectedCategoryId.
 * The add button is gated behind location permission, and a granted permission geocodes the last
 * known location into a LocationModel that is cached in Global and sent to LocationUpdateViewModel
 * as a formatted address. In-app update callbacks relaunch the app once an update has been
 * downloaded.
 */
package com.peldania.android.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.CategoriesResponse
import com.peldania.android.domain.model.LocationUpdateViewModel
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.inAppUpdate.InAppUpdateManager
import com.peldania.android.inAppUpdate.InAppUpdateStatus
import com.peldania.android.sockets.Socket
import com.peldania.android.sockets.repo.SocketRepository
import com.peldania.android.ui.home.activity.SubCategoriesActivity
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.install.model.InstallStatus
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements InAppUpdateHandler so the update manager can report install progress, and devices
 * without update support, back to this activity.
 */
@AndroidEntryPoint
class HomeScreen : Hilt_HomeScreen() , InAppUpdateManager.InAppUpdateHandler {

    // Switches the visible tab fragment when a bottom navigation item is selected
    private val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val selected: Fragment = when (item.itemId) {
                R.id.nav_home -> homeFragment
                R.id.nav_my_ads -> myAdsFragment
                R.id.nav_profile -> profileFragment
                else -> chatFragment
            }
            // hide(currentFragment) only works if currentFragment names the tab that is visible
            // now, so every path that switches tabs must update it afterwards.
            supportFragmentManager.beginTransaction()
                .hide(currentFragment)
                .show(selected)
                .commit()
            // The listener returns true so the tapped item is shown as selected.
            currentFragment = selected
            true
        }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var dataViewModel: ItemDataViewModel
    /**
     * Compared with the string form of each category id when category results arrive; a match
     * opens SubCategoriesActivity.
     */
    var selectedCategoryId: String = ""
    /**
     * Created lazily and scoped to this activity, so tab fragments that use the activity's view
     * models share this instance.
     */
    private val locationViewModel: LocationUpdateViewModel by viewModels()

    // Fragments
    val homeFragment = HomeFragment()
    /**
     * The fragments are created once with the activity and added to the container in onCreate;
     * afterwards the same instances are only shown and hidden.
     */
    val chatFragment = ChatFragment()
    val myAdsFragment = MyAdsFragment()
    val profileFragment = ProfileFragment()

    /**
     * Starts as homeFragment because home is the only tab added without being hidden.
     */
    var currentFragment: Fragment = homeFragment
   private var bottomNavView: BottomNavigationView? = null


    override fun onUpdateStatusChanged(state: InAppUpdateStatus?) {
        try {
            // A null state throws here and is caught below; any install status other than
            // DOWNLOADED is ignored.
            when (state!!.installState?.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    // An update has been successfully downloaded.

                    val pm = baseContext.packageManager
                    // Gets the app's own launch intent, starts it with FLAG_ACTIVITY_CLEAR_TOP and
                    // finishes this activity, so the app restarts at its entry point after the
                    // download.
                    val intent = pm.getLaunchIntentForPackage(baseContext.packageName)!!
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without the store's update service there is nothing to update; the app goes on as it is.
     */
    override fun onInstallUnsupported() {
        Log.i("HomeScreen", "In-app updates are not available")
    }

    var isUpdateHandled = false
    /**
     * Only a denial gives visible feedback, as a snackbar on this activity's content view; a grant
     * needs no further step.
     */
    private val requestPermissionLauncherMedia =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                SnackBarUtil.showSnackBar(
                    SnackBarUtil.getContentView(this@HomeScreen),
                    "Permission denied"
                )
            }
        }

    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                // Fine location is checked first, so when both are granted only one lookup runs;
                // both branches call the same method.
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    // Precise location access granted
                    requestCurrentLocation()
                }

                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    // Approximate location access granted
                    requestCurrentLocation()
                }

                else -> {
                    // No location access granted.
                }
            }
        }

    /**
     * Publishes the current address to locationViewModel, from the cache if one exists, otherwise
     * by geocoding the fused provider's last known location.
     */
    private fun requestCurrentLocation() {
        // Once a geocode has succeeded, later calls reuse the saved model and never query the
        // fused client.
        if (Global.getCachedLocation() != null) {
            locationViewModel.updateText(formatAddress(Global.getCachedLocation()!!))
        } else {
            val request: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this)

            // The fused client is queried only while fine location is granted.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // lastLocation gives null when no recent fix exists; that case falls through to
                // the "Location not found" toast below.
                request.lastLocation.addOnSuccessListener { location: Location? ->
                    location?.let {
                        val lat = it.latitude
                        val lng = it.longitude
                        // Locale.ENGLISH makes the returned place names English whatever the
                        // device language.
                        val geocoder = Geocoder(this, Locale.ENGLISH)
                        var city = ""
                        var state = ""
                        var locality = ""
                        var area = ""
                        var address: Triple<String, String, String>? = null
                        // The lookup runs off the main thread, and the lines after it run when
                        // its answer is in.
                        lifecycleScope.launch {
                        try {
                            // Only the first match is requested. A null or empty list leaves the
                            // fields blank, and nothing is published or saved.
                            val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(lat, lng, 1) }
                            if (!addresses.isNullOrEmpty()) {
                                city = addresses[0]?.locality ?: ""
                                state = addresses[0]?.adminArea ?: ""
                                // The country name is stored in the model's country field, and
                                // subLocality becomes area.
                                locality = addresses[0]?.countryName ?: ""
                                area = addresses[0]?.subLocality ?: ""
                                val model = LocationModel()
                                model.city = city
                                model.state = state
                                model.country = locality
                                model.latitude = lat
                                model.longitude = lng
                                model.area = area
                                model.area_id = ""
                                locationViewModel.updateText(formatAddress(model))
                                // After this save, the next requestCurrentLocation takes the
                                // cached branch.
                                Global.saveLocation(model)
                                address = Triple(city, state, area)
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the generic catch below does not swallow
                            // it when lifecycleScope is cancelled.
                            throw e
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val (addressCity, addressState, addressArea) =
                            address ?: Triple("Unknown", "Unknown", "Unknown")

                        Toast.makeText(this@HomeScreen, "Lat: $lat, Lng: $lng", Toast.LENGTH_LONG).show()
                        }

                    } ?: run {
                        Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_screen)
        // Throws if the current theme provides no action bar.
        supportActionBar!!.show()
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        // The socket is created only for a logged-in user, using the stored token.
        if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
            val mSocket =
                Socket.getSocket(ApplicationClass.tinyDB.getString("token"))
            // Each onCreate replaces the shared repository, and a connection is started only if
            // the new one reports that it is not connected.
            ApplicationClass.socketRepository = SocketRepository(mSocket)
            if (!ApplicationClass.socketRepository.isConnected)
                ApplicationClass.socketRepository.connectSocket()
        }
        if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
            // User data is loaded only once per process, while Global.userData is still null.
            if (Global.userData == null) {
                Global.loadUserData()
            }
        }

        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_home, R.id.navigation_chats, R.id.navigation_myAds, R.id.navigation_profile
        )
        try {
            bottomNavView = findViewById(R.id.nav_view)
            bottomNavView!!.setBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, android.R.color.transparent
                )
            )
            bottomNavView!!.itemIconTintList = null
            // The nav_empty menu item is disabled so it can never be selected.
            bottomNavView!!.menu.findItem(R.id.nav_empty).isEnabled = false

            // 1) get existing NavHost or create one
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_navigation)
                    ?: NavHostFragment.create(R.navigation.mobile_navigation)

            // 2) ensure host is attached (final single transaction)
            val tx = supportFragmentManager.beginTransaction()
            // replace puts the nav host into the container that the tab fragments are added to
            // below, and setPrimaryNavigationFragment lets it receive back navigation.
            tx.replace(R.id.nav_host_fragment_activity_home_navigation, navHostFragment)
            tx.setPrimaryNavigationFragment(navHostFragment)
            tx.commit()


            // The handler that asks a guest to log in before Chat and My Ads.
            bottomNavView!!.setOnNavigationItemSelectedListener(HomeActionListener(this, 1))

        } catch (e: ClassCastException) {
            // On a ClassCastException during setup, the activity finishes and restarts with the
            // same intent.
            e.printStackTrace()
            finish()
            startActivity(intent)
        }


        // The cast throws if fab_add is not an ImageView.
        val addBtn = findViewById<View>(R.id.fab_add) as ImageView

        // onCreate runs on the main thread, so runOnUiThread runs this block immediately rather
        // than posting it.
        runOnUiThread {
            if (intent.hasExtra("addPost")) {
                refreshMyAds()
                showMyAdsTab()
            }
        }

        // The profile, my ads and chat tabs are added hidden under tags "4", "3" and "2"; home is
        // added last, under "1", and stays visible.
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment_activity_home_navigation, profileFragment, "4")
            .hide(profileFragment).commit()
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment_activity_home_navigation, myAdsFragment, "3").hide(
                myAdsFragment
            ).commit()
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment_activity_home_navigation, chatFragment, "2")
            .hide(chatFragment).commit()
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment_activity_home_navigation, homeFragment, "1").commit()

        // The add button first asks for location permission. Once it is granted, the click opens
        // posting an ad through the home tab.
        addBtn.setOnClickListener {

            // When permission is already granted, the click goes straight to ViewClickDispatcher
            // with mode 2.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Already granted
                ViewClickDispatcher(this, 2).onClick(it)
            } else {

                // FINE and COARSE are requested together, so the coarse branch in the callback runs
                // only if the user picks approximate location.
                requestLocationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }

        try {
            // launchIn(lifecycleScope) keeps collecting until the activity is destroyed, so a
            // result that arrives later still gets handled.
            dataViewModel.itemCategoryShareFlow.onEach { it ->
                when (it) {
                    is ApiResponse.Success -> {
                        val responseData = it.data // Get the parsed data

                        Global.dismissLoadingDialog()
                        // Serialising the data to JSON and parsing it back turns whatever type
                        // data holds into a CategoriesResponse.
                        val resFilterData =
                            Gson().fromJson(
                                Gson().toJson(responseData), CategoriesResponse::class.java
                            )

                        val products = resFilterData.data!!.data!!
                        for (cat in products) {
                            // For example, selectedCategoryId "12" matches a category whose id is
                            // 12. One activity is started for each matching category, with the
                            // category and addPost set to 2.
                            if (cat.id.toString() == selectedCategoryId) {
                                val intent = Intent(this, SubCategoriesActivity::class.java)
                                    .putExtra("dataPassCategory", cat).putExtra("addPost", 2)
                                startActivity(intent)
                            }
                        }
                    }

                    is ApiResponse.Error -> {
                        // Errors are shown as a toast with the response message.
                        Global.showToast(this, it.message)
                    }
                    else -> {

                    }
                }
            }.launchIn(lifecycleScope)
        } catch (_: Exception) {
        }

        // A "goto" extra in the launch intent opens the My Ads tab. Unlike in onNewIntent,
        // refreshMyAds is not called here.
        if (intent.hasExtra("goto")) {
            showMyAdsTab()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finds the navigation item view for the selected item, so the check below
                // compares its id with nav_home.
                val currentScreen: BottomNavigationItemView
                try {
                    currentScreen =
                        bottomNavView!!.findViewById(
                            bottomNavView!!.menu.findItem(
                                bottomNavView!!.selectedItemId
                            ).itemId
                        )
                    if (currentScreen.id == R.id.nav_home) {
                        // Back on the home tab closes every activity in this task that shares this
                        // activity's affinity.
                        finishAffinity()
                    } else {
                        // On any other tab, back returns to home instead of leaving the app, using
                        // the same hide and show pattern as a tab switch.
                        supportFragmentManager.beginTransaction()
                            .hide(currentFragment)
                            .show(homeFragment)
                            .attach(homeFragment)
                            .setPrimaryNavigationFragment(homeFragment)
                            .commit()
                        currentFragment = homeFragment
                        // The menu check is set by hand because the fragment change above does not
                        // go through the navigation listener.
                        bottomNavView!!.menu.findItem(R.id.nav_home).isChecked = true
                    }
                } catch (e: Exception) {
                    // If the lookup fails, for example because bottomNavView is null, back closes
                    // the app.
                    finishAffinity()
                    e.printStackTrace()
                }
            }
        })
    }


    override fun onPause() {
        super.onPause()
        // Banner auto-scroll is off while the activity is paused.
        setHomeFragmentActive(false)
    }

    override fun onResume() {
        super.onResume()
        // Banner auto-scroll is turned back on each time the activity comes to the foreground.
        setHomeFragmentActive(true)
    }


    /**
     * onRestart runs only after onStop and turns auto-scroll back on when the activity returns
     * from being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        setHomeFragmentActive(true)
    }



    /**
     * isActive goes to HomeFragment.setBannerAutoScroll, which is called on the class and not on
     * the homeFragment instance.
     */
    fun setHomeFragmentActive(isActive: Boolean) {
        try {
            // navHost!! throws when no fragment is in the container, and the catch then skips the
            // call below; the same guard appears in the helpers below.
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_navigation)
            val childFragments = navHost!!.childFragmentManager
            homeFragment?.let { HomeFragment.setBannerAutoScroll(isActive) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks homeFragment to reload its location data. Exceptions are ignored, so nothing happens
     * when the nav host is missing.
     */
    private fun refreshHomeFragment() {
        try {
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_navigation)
            val childFragments = navHost!!.childFragmentManager
            // requireActivity() throws while homeFragment is not attached; the empty catch turns
            // that into a no-op.
            homeFragment?.requireActivity()?.runOnUiThread {
                homeFragment.locationDataFromHome()
            }
        } catch (_: Exception) {
        }
    }



    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // Handles the "intetype" push extra; the "goto" and "gotoprofile" extras are checked
            // after it.
            if (intent.getStringExtra("intetype") != null) {
                val typeOfPush = intent.getStringExtra("intetype")
                assert(typeOfPush != null)
                // The checks use contains, so one value can carry several flags. For example,
                // "updateLocation reloadMyAds" runs both refreshes, while any value containing
                // reloadUI restarts the activity.
                if (typeOfPush!!.contains("reloadUI")) {
                    finish()
                    startActivity(intent)
                    // Returning here skips the remaining flags and extras, because the activity is
                    // being recreated with this intent.
                    return
                }
                if (typeOfPush.contains("updateLocation")) {
                   refreshHomeFragment()
                }
                if (typeOfPush.contains("reloadMyAds")) {
                    refreshMyAds()
                }
                if (typeOfPush.contains("addDetail")) {
                    val proId = intent.getIntExtra("proId", 0)
                    runOnUiThread {
                        if (Global.getCachedLocation() != null) {
                        }
                    }
                }

            }

            // Unlike the "goto" handling in onCreate, this path resets the My Ads filters before
            // showing the tab.
            if (intent.hasExtra("goto")) {
                refreshMyAds()
                showMyAdsTab()
            }

            if (intent.hasExtra("gotoprofile")) {
                showProfileTab() // switch tab when new intent comes
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Resets myAdsFragment's filters when the nav host is present; any exception is ignored.
     */
    fun refreshMyAds() {
        try {
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_navigation)
            val childFragments = navHost!!.childFragmentManager
            myAdsFragment?.resetFilters()
        } catch (_: Exception) {
        }
    }

    /**
     * Launches homeFragment's favListLauncher with the given intent; if the nav host is missing or
     * the launch throws, the call does nothing.
     */
    fun forwardIntentToHomeFragment(data: Intent) {
        try {
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_navigation)
            val childFragments = navHost!!.childFragmentManager
            homeFragment?.favListLauncher?.launch(data)
        } catch (_: Exception) {
        }
    }

    /**
     * Shows the My Ads tab, whatever tab was visible, and keeps the bottom navigation check in
     * step with it.
     */
    fun showMyAdsTab() {
        supportFragmentManager.beginTransaction()
            .hide(currentFragment)
            .show(myAdsFragment)
            .attach(myAdsFragment)
            .setPrimaryNavigationFragment(myAdsFragment)
            .commit()
        currentFragment = myAdsFragment
        // Safe calls let this run before bottomNavView is set; the fragment switch above still
        // happens.
        bottomNavView?.menu?.findItem(R.id.nav_my_ads)?.isChecked = true
    }

    /**
     * Shows the profile tab, updates currentFragment and the menu check, and then starts a
     * verification request.
     */
    fun showProfileTab() {
        supportFragmentManager.beginTransaction()
            .hide(currentFragment)
            .show(profileFragment)
            .attach(profileFragment)
            .setPrimaryNavigationFragment(profileFragment)
            .commit()
        currentFragment = profileFragment
        bottomNavView?.menu?.findItem(R.id.nav_profile)?.isChecked = true

        try {
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_navigation)
            val childFragments = navHost!!.childFragmentManager
            // isVerified is set to false before requestVerification, so each switch through this
            // method restarts from an unverified state.
            profileFragment.isVerified = false
            profileFragment.requestVerification()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the non-empty area, city and state in that order with commas; if all three are empty
     * the result is an empty string.
     */
    fun formatAddress(model: LocationModel): String {
        val sb = StringBuilder()
        if (!model.area.isNullOrEmpty()) {
            sb.append(model.area)
        }
        if (!model.city.isNullOrEmpty()) {
            // A comma goes before each part when something has already been written. Example: area
            // "Baner", city "Pune", state "Maharashtra" gives "Baner,Pune,Maharashtra", with no
            // spaces after the commas.
            if (!model.area.isNullOrEmpty()) sb.append(",")
            sb.append(model.city)
        }
        // State uses sb.isNotEmpty, so any earlier part gets a comma. For example, area "Baner",
        // no city and state "Maharashtra" gives "Baner,Maharashtra", and state alone gives
        // "Maharashtra".
        if (!model.state.isNullOrEmpty()) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(model.state)
        }
        return sb.toString()
    }

}
