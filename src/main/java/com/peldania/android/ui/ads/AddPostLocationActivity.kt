/*
 * Lets the user confirm where a new or edited ad post is, on a map that shows the area and state
 * names found by reverse geocoding. onCreate reads the intent extras (create flag, post items,
 * custom fields and files, and the stored post in edit mode), wires the buttons, and loads the map
 * asynchronously. It also collects the view model's create-post results and shows a success
 * dialog, a buy-now dialog or an error. onMapReady centres the map on the device's last location
 * or the stored post. Map taps and new intents that carry a location model move the selection, and
 * each of these paths fills the two text fields, adds a marker and rewrites the shared addresses
 * list. postInfo is set at the end of onCreate, and onMapReady relies on it in edit mode.
 */
package com.peldania.android.ui.ads

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.LayoutAddpostLocationBinding
import com.peldania.android.domain.model.AddPostIntentItems
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.utils.BuyNowDialog
import com.peldania.android.utils.Global
import com.peldania.android.utils.LottieLoadingDialog
import com.peldania.android.utils.LottiePostSuccessDialog
import com.peldania.android.utils.SnackBarUtil
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@AndroidEntryPoint
class AddPostLocationActivity : Hilt_AddPostLocationActivity(), OnMapReadyCallback {

    private lateinit var binding: LayoutAddpostLocationBinding
    private lateinit var map: GoogleMap
    /**
     * Holds either the geocoder's result list or the single Address built from a tap or a new
     * intent; each of those paths overwrites it.
     */
    var addresses: List<Address>? = null
    /**
     * True for a new post, from the create extra; false means edit mode, which requires the
     * passPostinfo extra.
     */
    var create = false
    /**
     * Parsed from the passingCustomFields extra; stays null when that extra is absent.
     */
    var customFields: JSONObject? = null

    lateinit var itemViewModel: ItemDataViewModel

    /**
     * Comes from the customFilesList extra; stays null when that extra is absent or is not a
     * HashMap.
     */
    var customFiles: HashMap<String, ArrayList<String>>? = null
    /**
     * Only set in edit mode; its latitude and longitude place the map.
     */
    private var postInfo: SectionData? = null
    /**
     * When a Success result arrives, its itemUpdateResponse is set and its dialog is dismissed.
     */
    lateinit var loadingDialog: LottieLoadingDialog

    /**
     * Asks the geocoder for at most one place, with English names, and returns (area,
     * "city,state"). The area is the sub-locality or an empty string, and a missing city or state
     * becomes empty. For example, locality Pune, adminArea Maharashtra and no sub-locality give
     * ("", "Pune,Maharashtra"); if both are missing the second value is just ",". A null or empty
     * result, or any exception, gives (null, null). The call blocks, so every caller runs it on
     * Dispatchers.IO.
     */
    fun reverseGeocode(context: Context, lat: Double, lng: Double): Pair<String?, String?> {
        val geocoder = Geocoder(context, Locale.ENGLISH)
        try {
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            if (!addresses!!.isEmpty()) {
                val address = addresses[0]
                val city = address.locality
                val state = address.adminArea
                val area = address.subLocality ?: ""
                val country = address.countryName

                // Writes the activity field, not the local list of the same name.
                this@AddPostLocationActivity.addresses = addresses
                return Pair(area, "${city ?: ""},${if (state.isNullOrEmpty()) "" else state}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Pair(null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_addpost_location)
        create = intent.getBooleanExtra("create", false)
        itemViewModel = ViewModelProvider(this).get(ItemDataViewModel::class)

        // Android 13+ uses the typed getter
        val addPostIntentItems =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("addPostIntentItems", AddPostIntentItems::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("addPostIntentItems") as? AddPostIntentItems
            }

        if (intent.getStringExtra("passingCustomFields") == null) {
            // passingCustomFields is null
        } else {
            // A malformed string makes JSONObject throw here, and nothing in onCreate catches it.
            customFields = JSONObject(intent.getStringExtra("passingCustomFields"))
        }

        if (intent.getSerializableExtra("customFilesList") == null) {
            //customFilesList is null
        } else {
            // as? only checks for a HashMap; the key and list element types are not checked at
            // runtime.
            customFiles = intent.getSerializableExtra("customFilesList") as? HashMap<String, ArrayList<String>>
            customFiles.toString()
        }
        // setting headers
        binding.toolBar.lblTitle.text = resources.getString(R.string.confirmLocation)

        binding.toolBar.imgBack.setOnClickListener(LocationActivityClickListener(this, 0))
        binding.btnSomeWhere.setOnClickListener(LocationActivityClickListener(this, 1))
        // The post button receives the items read above, which may be null.
        binding.btnPost.setOnClickListener(MultiActionClickListener(1, this, addPostIntentItems))

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later on the main thread once the map has loaded, so the map field is
        // not set until then.
        mapFragment.getMapAsync(this)


        // Collected on lifecycleScope, so collection ends with the activity. error false with code
        // 200 shows the success dialog. error true with code 103 and a non-empty data list shows
        // the buy-now dialog. Any other Success result shows the server message, or a generic
        // text, in a snackbar.
        itemViewModel.createNewPostFlow.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val itemUpload = response.data
                    try {
                        // The loader's preview button reads the answer from here.
                        loadingDialog.itemUpdateResponse = itemUpload
                        // The loader is closed before any result dialog or snackbar appears.
                        if (loadingDialog.dialog.isShowing) {
                            loadingDialog.dialog.dismiss()
                        }

                        if (itemUpload.error == false && itemUpload.code != null && itemUpload.code == 200) {
                            // SUCCESS DIALOG
                            val commonLoadingDialog: LottiePostSuccessDialog =
                                LottiePostSuccessDialog(this, itemUpload)
                            if (!commonLoadingDialog.dialog.isShowing) {
                                commonLoadingDialog.dialog.show()
                            }
                            itemUpload.toString()
                        } else if (itemUpload.error == true && itemUpload.code != null && itemUpload.code == 103) { // BUY NOW DIALOG
                            // With code 103 but null or empty data, nothing is shown at all.
                            if (itemUpload.data != null && !itemUpload.data.isEmpty() && itemUpload.data.size > 0) {
                                val buyNowDialog: BuyNowDialog = BuyNowDialog(this, itemUpload)
                                if (!buyNowDialog.dialog.isShowing) {
                                    buyNowDialog.dialog.show()
                                }
                            }
                        } else { // NORMAL EXCEPTION
                            val rootView = findViewById<View>(android.R.id.content)

                            SnackBarUtil.showSnackBar(
                                rootView, itemUpload.message
                                    ?: resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    }
                    catch (e: java.lang.Exception) {
                        // Any failure while reading the answer or showing the dialogs is only
                        // logged, and the screen stays as it is.
                        e.printStackTrace()
                    }
                }

                is ApiResponse.Error -> {
                    // A transport-level Error shows its message as a toast.
                    Global.showToast(this@AddPostLocationActivity, response.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

        if (!create)
            // In edit mode a missing passPostinfo extra throws here, because of !!.
            postInfo = intent.getParcelableExtra<SectionData>("passPostinfo")!!

    }

    /**
     * Stores the map and, with fine location permission, centres it and labels the chosen point.
     * Without permission it requests it with code 1001, and onRequestPermissionsResult calls this
     * again once permission is granted. The tap listener is installed in both cases.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        when {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                googleMap.uiSettings.isMyLocationButtonEnabled = false

                // Both branches turn the location layer off, so the mode makes no difference here.
                if (!create) {
                    googleMap.isMyLocationEnabled = false
                }
                else {
                    googleMap.isMyLocationEnabled = false
                }

                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                // lastLocation can be null; then no camera move, text or marker happens when
                // creating, while edit mode still uses the stored post.
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null || !create) location.let {
                        val default = LatLng(22.5937, 78.9629)

                        val userLatLng =
                            if (!create) {
                                // Edit mode uses the stored post's coordinates, and a null
                                // latitude or longitude throws.
                                LatLng(postInfo!!.latitude!!, postInfo!!.longitude!!)
                            }
                           else {
                                // Create mode reaches this only with a non-null location, so it is
                                // safe to dereference.
                                LatLng(it!!.latitude, it.longitude)
                            }
                        // Zoom 13 is used on every path in this file that moves the camera.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 13f))
                        lifecycleScope.launch {
                        // The lookup runs on IO and also refreshes addresses; the text, marker and
                        // UI work resume on the main thread after it returns.
                        val location1 = withContext(Dispatchers.IO) { reverseGeocode(this@AddPostLocationActivity, userLatLng.latitude, userLatLng.longitude) }
                        val city = location1.first
                        val state =location1.second
                        // first is the sub-locality area and second is the "city,state" text, so
                        // txtState shows both city and state; a null value shows as empty.
                        binding!!.txtLocationArea.setText(city)
                        binding!!.txtState.setText(state)
                        // Markers are not cleared first, so each update adds another one.
                        googleMap.addMarker(
                            MarkerOptions()
                                .position(userLatLng)
                                .title("Selected Location")
                                .snippet(" $city , $state")
                        )
                        }

                    }
                }
            }
            else -> {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1001
                )
            }
        }

        // Detect map click
        map.setOnMapClickListener {
                // Each tap geocodes the tapped point, shows the names, and replaces addresses with
                // one Address at the exact tapped coordinates.
                latlng ->

            lifecycleScope.launch {
            // Waiting on withContext keeps the order: the lookup rewrites addresses before the
            // code below reads it.
            val location2 = withContext(Dispatchers.IO) { reverseGeocode(this@AddPostLocationActivity, latlng.latitude, latlng.longitude) }
            var city2 = location2.first
            var state2 =location2.second
            binding!!.txtLocationArea.setText(city2)
            binding!!.txtState.setText(state2)


            //adding an address
            var address= Address(Locale.ENGLISH)
            address.latitude =latlng.latitude
            address.longitude=latlng.longitude
            // The names come from the place that reverseGeocode found (and left in addresses);
            // when it found none they stay empty and the country stays India.
            val found = if (location2.first != null) addresses?.firstOrNull() else null
            address.adminArea=found?.adminArea
            address.locality=found?.locality
            address.subLocality=found?.subLocality
            address.countryName=found?.countryName ?: "India"
            // After this line, addresses holds exactly one entry, whatever the geocoder returned.
            addresses= listOf(address)
            googleMap.addMarker(
                MarkerOptions()
                    .position(latlng)
                    .title("Selected Location")
                    .snippet(" $city2 , $state2")
            )
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Calls onMapReady again only for request 1001, when permission is granted and the map exists.
     * A denial leaves the map without a location, and no new request is made here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && ::map.isInitialized) {
            onMapReady(map)
        }
    }

    /**
     * Acts only when the intetype extra contains updateLocation. It centres the map on the
     * locationModel coordinates, sets addresses to one Address built from the model, fills the
     * text fields and adds a marker. Other intents are ignored. The map must already be loaded, or
     * the first map call throws.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val internType = intent.getStringExtra("intetype")
        if (internType != null && internType.contains("updateLocation")) {
            val locationModel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("locationModel", LocationModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<LocationModel>("locationModel")
                }
            // A missing locationModel extra throws here, because of !!.
            var city = locationModel!!.city
            var state = locationModel.state
            val locationfound = LatLng(locationModel.latitude, locationModel.longitude)

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(locationfound, 13f))
           //adding an address
            var address= Address(Locale.ENGLISH)
            address.latitude =locationModel.latitude
            address.longitude=locationModel.longitude
            address.adminArea=locationModel.state
            address.locality=locationModel.city
            address.countryName=locationModel.country
            addresses= listOf(address)

            // The geocoder runs only when both city and state are empty; if it finds a result it
            // overwrites the single address built just above. It runs off the main thread, and the
            // names are shown when its answer is in.
            if ((locationModel.city == null || locationModel.city!!.isEmpty()) && (locationModel.state == null || locationModel.state!!.isEmpty())) {
                lifecycleScope.launch {
                val location = withContext(Dispatchers.IO) { reverseGeocode(
                    this@AddPostLocationActivity, locationfound.latitude, locationfound.longitude
                ) }
                // Unlike the tap path, null names become empty strings here.
                city = location.first ?: ""
                state = location.second ?: ""

                binding.txtLocationArea.text = if (city == null) "" else city
                binding.txtState.text = if (state == null) "" else state
                }
            }
            else {
                // Here at least one of city and state is non-empty; the other may be null and then
                // shows as empty.
                city = locationModel.city
                state = locationModel.state
                binding.txtLocationArea.text = if (city == null) "" else city
                binding.txtState.text = if (state == null) "" else state
            }
            // The marker is added at once with the model's own names, not the geocoded ones,
            // because the lookup may still be running.
            map.addMarker(
                MarkerOptions()
                    .position(locationfound)
                    .title("Selected Location")
                    .snippet(" ${locationModel.city} , ${locationModel.state}")
            )
        }
    }


}
