/*
 * Lets the user pick a location in one of two ways: by drilling down from a country list into
 * StateActivity, or by taking the device's current position. The result then goes to whichever
 * screen the "from" extra names. onCreate loads countries through ItemDataViewModel's flow, fills
 * the RecyclerView, shows any cached location and wires the click handlers. The current-position
 * path runs from the settings check through the permission launcher into requestLocation, which
 * gets one fix, reverse-geocodes it in a lifecycle coroutine, fills locationModel, saves it
 * through Global except for the filter screen, and starts the next activity. fromScreen and
 * showCurrentLocation, both read from the intent, decide navigation, saving and whether back may
 * leave.
 */
package com.peldania.android.ui.location

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityCountryListBinding
import com.peldania.android.domain.model.CountryListModel
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.adapter.CountryAdapter
import com.peldania.android.ui.profile.Subscription
import com.peldania.android.utils.Global
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

@AndroidEntryPoint
class CountryList : Hilt_CountryList() {

    /**
     * Assigned in onCreate by DataBindingUtil, so anything that touches it, including the
     * geocoding coroutine, assumes onCreate has already run.
     */
    lateinit var binding: ActivityCountryListBinding
    private lateinit var itemDataViewModel: ItemDataViewModel
    /**
     * Set in onCreate, but requestLocation builds its own client from LocationServices instead of
     * using this one.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private val permissionRequestCode = 1001
    /**
     * Filled only after a non-empty geocoding result and then passed to Subscription or
     * FilterActivity; an empty result leaves whatever it held before, which may be null.
     */
    var locationModel:LocationModel? = null
    /**
     * Each of "addPost", "package" and "filter" picks a route in requestLocation; any other value,
     * including the empty default, leads to HomeScreen.
     */
    var fromScreen: String = ""
    /**
     * Read from the "showCurrentLocation" extra with a default of true; false hides the location
     * filter row and makes system back show a toast instead of closing.
     */
    private var showCurrentLocation = true  // Flag to control visibility

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Either permission leads to requestLocation; if both are
     * denied, the callback does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Check if FINE location is granted
            if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                requestLocation()
            } else if (permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
                // Only approximate permission granted
                requestLocation() // fetch with coarse location
            }
        }

    /**
     * Does nothing unless fine or coarse permission is already held, so every caller checks or
     * requests permission first.
     */
    private fun requestLocation() {
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Uses high accuracy priority; with only coarse permission granted, the fix returned
            // is still approximate.
            val currentLocationRequest = CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build()

            // Passing a null cancellation token means this request cannot be cancelled from here;
            // the task may succeed with a null location.
            val currentLocationTask: Task<Location> =
                fusedLocationProviderClient.getCurrentLocation(currentLocationRequest, null)

            // Location accuracy is a radius in metres, so a fix accurate to 800 m shows the hint
            // toast below but is still used. A null location skips straight to the run block at
            // the end.
            currentLocationTask.addOnSuccessListener { location: Location? ->
                if (location != null && location.accuracy >= 500) {
                    Toast.makeText(
                        this,
                        "App approximate location enabled. Please enable precise location in settings.",
                        Toast.LENGTH_LONG
                    ).show()
                }

                location?.let {
                    val latitude = it.latitude
                    val longitude = it.longitude

                    // The add-post flow does no geocoding: only latitude and longitude go to
                    // AddPostLocationActivity, and every text field stays empty.
                    if(fromScreen.isNotEmpty() && fromScreen == "addPost") {
                        val loc = LocationModel().apply {
                            this.city = ""
                            this.state = ""
                            this.country = ""
                            this.latitude = latitude
                            this.longitude = longitude
                            this.area = ""
                            this.area_id = ""
                        }
                        startActivity(Intent(this, AddPostLocationActivity::class.java)
                            .putExtra("intetype", "updateLocation")
                            .putExtra("locationModel", loc))
                        // Closes Global's loading dialog before finishing; none of the routes
                        // below calls it.
                        Global.dismissLoadingDialog()
                        finish()
                        return@addOnSuccessListener
                    }

                    // getFromLocation runs off the main thread, and the lines after it run when its
                    // answer is in. It can throw. Any exception is logged; for the package and
                    // filter screens navigation below is then skipped.
                    val geocoder = Geocoder(this, Locale.ENGLISH)
                    // These defaults are overwritten from the first address when one is found,
                    // with each missing field becoming "".
                    var city = "Unknown"
                    var state = ""
                    var area = ""
                    var country = ""
                    // Launched in lifecycleScope, so the coroutine and its navigation are
                    // cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                    try {
                        // The blocking Geocoder call runs on Dispatchers.IO to keep the main
                        // thread free. maxResults 1 asks for at most one address, and the call may
                        // return null or an empty list.
                        val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(latitude, longitude, 1) }
                        if (!addresses.isNullOrEmpty()) {
                            city = addresses[0].locality ?: ""
                            state = addresses[0].adminArea ?: ""
                            country = addresses[0].countryName ?: ""
                            area = addresses[0].subLocality ?: ""
                            locationModel = LocationModel().apply {
                                this.city = city
                                this.state = state
                                this.country = country
                                this.latitude = latitude
                                this.longitude = longitude
                                this.area = area
                                this.area_id = ""
                            }
                            // After withContext the coroutine is back on the main dispatcher, so
                            // updating the binding here happens on the UI thread.
                            binding.locationText.text = buildAddressText(locationModel!!)
                            // The filter screen receives the model only through its intent, so the
                            // saved global location is left as it was.
                            if(fromScreen != "filter") {
                                Global.saveLocation(locationModel!!)
                            }
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that lifecycle cancellation is not swallowed by the generic
                        // catch below and the navigation after it does not run.
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any other route falls through after a failure and still opens
                        // HomeScreen.
                        if (fromScreen == "package" || fromScreen == "filter") {
                            Toast.makeText(this@CountryList, "Unable to fetch location", Toast.LENGTH_SHORT).show()
                            return@launch
                        }
                    }

                    // Reached after a successful geocode, or after an empty address list on any
                    // route. Each branch finishes this activity, so back does not return here.
                    if(fromScreen == "package") {
                        startActivity(
                            Intent(this@CountryList, Subscription::class.java)
                                .putExtra("intetype", "updateLocation")
                                .putExtra("locationModel", locationModel)
                        )
                        finish()
                    } else if (fromScreen == "filter") {
                        startActivity(
                            Intent(this@CountryList, FilterActivity::class.java)
                                .putExtra("intetype", "updateLocation")
                                    .putExtra("locationModel", locationModel)

                        )
                        finish()
                    } else {
                        // HomeScreen receives only the intetype flag; the location reaches it, if
                        // at all, through Global.saveLocation above.
                        startActivity(
                            Intent(this@CountryList, HomeScreen::class.java)
                                .putExtra("intetype", "updateLocation")
                        )
                        finish()
                    }
                    }
                } ?: run {
                    // Shown when the fix is null; the activity stays open so the user can try
                    // again or pick from the list.
                    Toast.makeText(this, "Unable to fetch location", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Joins area, city and state with commas and no spaces, skipping null or empty parts and never
     * including the country. For example, area "", city "Springfield" and state "Ohio" give
     * "Springfield,Ohio"; area "Northside" with no city gives "Northside,Ohio"; all empty gives
     * "".
     */
    fun buildAddressText(model: LocationModel): String {
        val sb = StringBuilder()

        if (!model.area.isNullOrEmpty()) {
            sb.append(model.area)
        }

        if (!model.city.isNullOrEmpty()) {
            if (!model.area.isNullOrEmpty()) sb.append(",")
            sb.append(model.city)
        }

        if (!model.state.isNullOrEmpty()) {
            // Whether a comma is needed depends on anything having been written before, which is
            // why both earlier fields are checked.
            if (!model.city.isNullOrEmpty() || !model.area.isNullOrEmpty()) sb.append(",")
            sb.append(model.state)
        }

        return sb.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_list)
        if (intent.hasExtra("from")) {
            // Only overwritten when the extra exists, so fromScreen otherwise keeps its empty
            // default.
            fromScreen = intent.getStringExtra("from").toString()
        }
        showCurrentLocation = intent.getBooleanExtra("showCurrentLocation", true)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val countryList: ArrayList<CountryListModel> = ArrayList()
        itemDataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
        // The collector runs in lifecycleScope and is attached before the request below is made.
        itemDataViewModel.callCountries.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    val data = result.data

                    // Only a 200 code with a non-empty nested list builds the adapter; any other
                    // success leaves the list blank and shows no message.
                    if (data.code == 200 && data.data != null && data.data.data.isNotEmpty()) {
                        val list = data.data.data
                        countryList.addAll(list)

                        val linearLayoutManager = LinearLayoutManager(this)
                        binding.countryList.layoutManager = linearLayoutManager
                        // A tap opens StateActivity with the country's id and name and forwards
                        // fromScreen unchanged.
                        val countryAdapter = CountryAdapter(onCountryClick = { countryId ->
                            startActivity(
                                Intent(this, StateActivity::class.java)
                                    .putExtra("countryId", countryId.id)
                                    .putExtra("from", fromScreen)
                                    .putExtra("countryName", countryId.name)
                            )
                        }, list)
                        binding.countryList.adapter = countryAdapter
                    }
                }

                is ApiResponse.Error -> {
                    Global.showToast(this, result.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Starts the request whose result the collector above handles.
        itemDataViewModel.getCountriesApi(1)

        // The back image uses the in-class listener, which calls finish directly and so bypasses
        // the showCurrentLocation check that system back applies.
        binding.backImage.setOnClickListener(CountryListClickListener)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The location filter row opens the map with a radius (the listener class's action 2).
        binding.locationFilterLayout.setOnClickListener(com.peldania.android.ui.location.CountryListClickListener(this, 2))

        // Check location permission
        // The settings check of the listener class also offers to turn location on.
        binding.currentLocationLayout.setOnClickListener(com.peldania.android.ui.location.CountryListClickListener(this, 1))
        // Fills the location row from the saved location when the screen opens, before any new fix
        // arrives.
        if(Global.getCachedLocation() != null) {
            val locationModel = Global.getCachedLocation()!!
            binding.locationText.text = buildAddressText(locationModel)
        }

        if (showCurrentLocation) {
            binding.locationFilterLayout.visibility = View.VISIBLE
        } else {
            binding.locationFilterLayout.visibility = View.GONE
        }
    }

    // Checks the device location settings and runs onEnabled once they are satisfied
    private fun checkAndPromptEnableGPS(onEnabled: (LocationSettingsResponse) -> Unit) {
        // High accuracy with a zero interval; this request only describes what the device settings
        // must allow and is not used to receive updates.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L).build()
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
        // Only a success listener is attached, so onEnabled runs just when the settings check
        // succeeds.
        LocationServices.getSettingsClient(this)
            .checkLocationSettings(settingsRequest)
            .addOnSuccessListener { response -> onEnabled(response) }
    }

    /**
     * Handles the back image; the current-location and filter rows use the listener class
     * (settings check, map with a radius), so their branches here are not reached.
     */
    private val CountryListClickListener = View.OnClickListener { view ->
        when (view.id) {
            binding.backImage.id -> {
                finish()
            }
            binding.currentLocationLayout.id -> {
                    checkAndPromptEnableGPS(CheckAndPromptEnableGpsCallback(this@CountryList))
            }
            binding.locationFilterLayout.id -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    requestLocation()
                } else {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }
        }
    }

    /**
     * Enabled from creation. When showCurrentLocation is false, system back cannot leave the
     * screen and the user must choose a location.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!showCurrentLocation) {
                Toast.makeText(
                    this@CountryList,
                    "Please select any location.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                finish()
            }
        }
    }

    /**
     * Nested inside the activity so it can reach the private requestLocation and
     * permissionLauncher. The in-class listener passes it to checkAndPromptEnableGPS, and it
     * ignores the settings response it receives.
     */
    class CheckAndPromptEnableGpsCallback(
        private val list: CountryList
    ) : (LocationSettingsResponse) -> Unit {
        override fun invoke(settingsResponse: LocationSettingsResponse) {
            if (ContextCompat.checkSelfPermission(
                    list,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    list,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With permission already held, goes straight to requestLocation; otherwise it
                // asks for both permissions and leaves permissionLauncher to continue.
                list.requestLocation()
            } else {
                // Request both
                list.permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

}
