/*
 * Lets the user pick a centre point and a search radius in kilometres on a Google map, and labels
 * the point through reverse geocoding. onCreate wires up the seek bar, the buttons and an
 * error-toast collector, then requests the map asynchronously. onMapReady centres the map on
 * either the cached coordinates or the device's last known position, then geocodes that point and
 * draws a marker and a circle. showRadius needs both mMap and selectedLatLng, so the circle
 * appears only once both are set. reverseGeocode also rebuilds locationModel through
 * updateLocationModel, using the radius chosen at that moment.
 */
package com.peldania.android.ui.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.LayoutLocationSelectionBinding
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.utils.Global
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Screen that keeps the chosen point in selectedLatLng and the chosen radius in radius; both are
 * read when the circle is drawn and when the model is rebuilt.
 */
@AndroidEntryPoint
class LocationSelectionActivity : Hilt_LocationSelectionActivity(), OnMapReadyCallback {

    /**
     * Set only in onMapReady; seek bar callbacks check isInitialized because they can fire before
     * the map is ready.
     */
    private lateinit var mMap: GoogleMap
    lateinit var binding: LayoutLocationSelectionBinding
    /**
     * The one circle on the map, kept so showRadius can remove it before drawing a new one.
     */
    private var radiusCircle: Circle? = null
    /**
     * Last geocoder result list, stored by reverseGeocode before updateLocationModel runs, so it
     * is kept even when that call throws.
     */
    private var addresses: MutableList<Address>? = null
    private lateinit var dataViewModel: ItemDataViewModel
    lateinit var locationModel: LocationModel
    /**
     * Radius in km; stays 0 until the seek bar moves or a cached radius above 1 is loaded.
     */
    private var radius = 0
    private var useCurrentLocation = true
    /**
     * Set from the last known location in onMapReady or by a map tap; showRadius returns early
     * while it is unset.
     */
    lateinit var selectedLatLng: LatLng
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.layout_location_selection
            )
        // The ViewModel is scoped to this activity, so it lives across configuration changes of
        // this screen only.
        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class)
        // The !! throws NullPointerException when nothing is cached, so a cached location must
        // exist before this screen opens.
        locationModel = Global.getCachedLocation()!!
        binding.toolBar.titleText.setText(resources.getString(R.string.nearby))
        // The same listener class is given a different integer for the back, cancel and confirm
        // controls.
        binding.toolBar.backImage.setOnClickListener(LocationSelectionClickListener(this, 0))

        binding.distanceSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                // Progress is offset by one, so the smallest radius is 1 km; for example, progress
                // 4 gives 5 km.
                radius = i + 1
                binding.txtLocation.setText("${(i + 1).toString()} Km")
                if (::mMap.isInitialized) {
                    showRadius((i + 1).toDouble())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // A cached radius above 1 counts as a chosen location, so the cached coordinates are used
        // instead of the device position. The bar shows the stored radius (progress is radius - 1).
        if (locationModel.radius > 1) {
            useCurrentLocation = false
            radius = locationModel.radius
            binding.txtLocation.setText("$radius Km")
            binding.distanceSeekBar.setProgress(locationModel.radius - 1)
        }

        binding.cancelButton.setOnClickListener(LocationSelectionClickListener(this, 1))

        binding.confirmButton.setOnClickListener(LocationSelectionClickListener(this, 2))
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Collection is tied to lifecycleScope and ends when the activity is destroyed; only
        // errors produce visible output, as a toast.
        dataViewModel.createNewPostFlow.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                }
                is ApiResponse.Error -> {
                    Global.showToast(this, response.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // With a cached point in use, the device's blue location dot is hidden so that only
            // the chosen point is marked.
            if (!useCurrentLocation)
                googleMap.setMyLocationEnabled(false)
            else
                googleMap.setMyLocationEnabled(true)
            val fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(this)
            // Even when cached coordinates will be used, they are applied only if the device
            // returns a non-null last location; on null, nothing is centred, labelled or circled.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        selectedLatLng = if (!useCurrentLocation)
                            LatLng(locationModel.latitude, locationModel.longitude)
                        else
                            LatLng(location.latitude, location.longitude)

                        val cameraPosition =
                            CameraUpdateFactory.newLatLngZoom(selectedLatLng, 13f)
                        googleMap.moveCamera(cameraPosition)

                        // Besides returning labels, this replaces locationModel with the geocoded
                        // result. It runs off the main thread, and the lines after it run when its
                        // answer is in.
                        lifecycleScope.launch {
                        val address = withContext(Dispatchers.IO) { reverseGeocode(
                            this@LocationSelectionActivity,
                            selectedLatLng.latitude,
                            selectedLatLng.longitude
                        ) }
                        // Both parts are null when geocoding fails or finds nothing, and the
                        // string template then prints the text null.
                        val area = address.first
                        val cityState = address.second

                        binding.txtDistance.setText("$area,$cityState")
                        googleMap.addMarker(
                            MarkerOptions()
                                .position(selectedLatLng)
                                .title("Selected Location")
                                .snippet(" $area , $cityState")
                        )
                        // The radius is taken from the bar's progress, not the field; for example,
                        // progress 0 draws 1 km. The zoom chosen by showRadius replaces the 13f
                        // set above.
                        showRadius((binding.distanceSeekBar.progress + 1).toDouble())
                        }
                    }
                }
        } else {
            // Without the permission, no point is chosen here; selectedLatLng stays unset until
            // the user taps the map.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1001
            )
        }

        mMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                // A tap only moves the point and the camera; the marker stays where it was, and
                // the circle follows on the next seek bar change.
                selectedLatLng = latLng
                val cameraPosition =
                    CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16f)
                googleMap.moveCamera(cameraPosition)
            }
        })
    }

    fun showRadius(radiusKm: Double) {
        if (!::selectedLatLng.isInitialized) return
        // Removing the old circle first keeps a single circle on the map.
        radiusCircle?.remove()

        // CircleOptions takes metres, so 5 km becomes 5000.
        radiusCircle = mMap.addCircle(
            CircleOptions()
                .center(selectedLatLng)
                .radius(radiusKm * 1000)
                .strokeColor(0x5500BFFF.toInt())
                .fillColor(0x2200BFFF)
                .strokeWidth(2f)
        )
        // Wider radius, farther zoom
        val zoom = when {
            // For example, 7 km falls in the 10 km band and gets zoom 12, while 30 km falls to
            // zoom 10.
            radiusKm <= 1 -> 15f
            radiusKm <= 5 -> 13f
            radiusKm <= 10 -> 12f
            radiusKm <= 25 -> 11f
            else -> 10f
        }
        val cameraPosition =
            CameraUpdateFactory.newLatLngZoom(selectedLatLng, zoom)
        mMap.animateCamera(cameraPosition)
    }
    /**
     * Blocking call that is run on Dispatchers.IO by its caller; it returns the sub-locality
     * (empty if absent) paired with "city,state", or two nulls.
     */
    fun reverseGeocode(context: Context,lat: Double, lng: Double): Pair<String?, String?> {
        val geocoder = Geocoder(context, Locale.ENGLISH)
        return try {
            // At most one result is requested; any exception, including one thrown by
            // updateLocationModel, ends in the catch below.
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val city = address?.locality
                val state = address.adminArea
                val postalArea = address?.subLocality ?: ""
                val country = addresses[0].countryName
                this.addresses = addresses
                updateLocationModel(addresses, lat, lng)
                // A missing city or state would print as null here, but updateLocationModel throws
                // first in that case, so this line is reached only with both present.
                Pair(postalArea, "$city,$state")
            } else Pair(null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(null, null)
        }
    }

    /**
     * Expects a non-empty list whose first entry has a locality and admin area. If either is
     * missing, this throws before locationModel is replaced, and the caller's catch
     * returns (null, null).
     */
    fun updateLocationModel(address: MutableList<Address>, lat: Double, lng: Double){
        val city = address?.get(0)?.locality!!
        val state = address.get(0).adminArea!!
        val postalArea = address.get(0)?.subLocality ?: ""
        val country = address.get(0).countryName ?: ""

        // A fresh model is built, so fields not set below keep the defaults of LocationModel().
        locationModel = LocationModel()
        locationModel.city = city!!
        locationModel.state = state!!
        locationModel.country = country
        locationModel.latitude = lat
        locationModel.longitude = lng
        locationModel.area = postalArea

        // A radius of 1 km or less is not copied, which matches the above-1 test in onCreate that
        // decides whether the cached point is used.
        if (radius > 1) {
            locationModel.radius = radius
        }
        locationModel.radius.toString()
    }
}
