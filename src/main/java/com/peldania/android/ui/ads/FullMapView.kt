/*
 * Shows one location on a full-screen map with a marker, reading the coordinates and an optional
 * address from the launching intent. onCreate stores those values, inflates the layout and starts
 * asynchronous map loading. onMapReady then places the marker and camera from the stored fields,
 * so those fields must be set before getMapAsync is called. The activity lifecycle callbacks are
 * forwarded to the hosted MapView, which needs them to draw and release the map.
 */
package com.peldania.android.ui.ads

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.peldania.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class FullMapView : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var googleMap: GoogleMap
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var address: String = ""
    private var mapView: MapView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to 0.0, which puts the marker at latitude 0, longitude 0.
        latitude = intent.getDoubleExtra("lat", 0.0)
        longitude = intent.getDoubleExtra("long", 0.0)
        // An absent or empty address keeps the empty default, so onMapReady falls back to the
        // fixed "Post Location" title.
        if (!intent.getStringExtra("address").isNullOrEmpty()) {
            address = intent.getStringExtra("address").toString()
        }
        val inflated = layoutInflater.inflate(R.layout.activity_full_map_view, null, false)
        val root = inflated.rootView
        val back = inflated.findViewById<ImageView>(R.id.back)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.back))
        val mapView = inflated.findViewById<MapView>(R.id.mapView)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.mapView))
        setContentView(root)
        back.setOnClickListener {
            onBackPressed()
        }

        this.mapView = mapView
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this) // Callback triggers when map is ready
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        val location = LatLng(latitude, longitude)
        googleMap.uiSettings.isZoomControlsEnabled = true // enables zoom in/out
        val markerTitle = if (address.isNotEmpty()) address else "Post Location"

        googleMap.addMarker(MarkerOptions().position(location).title(markerTitle))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // Pause, stop and destroy forward to the MapView before the superclass call, the reverse
        // of the order used in start and resume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }
}
