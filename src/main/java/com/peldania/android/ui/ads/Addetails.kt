/*
 * Shows one classified ad in full and lets the viewer act on it. The ad comes from the launching
 * intent's parcelable "data" extra, or from a single-item request when an "id" or "slug" extra is
 * present; that request's result arrives through the singleItem flow and handleSingleItemResponse.
 * populateData fills the views, starts a related-items request and builds the image pager.
 * observeItemData connects each view-model flow to a response handler bound to this activity.
 * Clicks go to AddetailsMenuClickListener and AddetailsContactClickListener with integer codes,
 * and the map draws the ad's location once onMapReady fires. adData and reloadList are shared by
 * the result launchers and the back handler so the caller can refresh its list.
 */
package com.peldania.android.ui.ads

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.databinding.ActivityAddetailsBinding
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.FeaturesListingCustomField
import com.peldania.android.domain.model.FeaturesListingGalleryImage
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.sockets.viewmodel.ChatViewModel
import com.peldania.android.ui.ads.adapter.AdsDetailsAdapter
import com.peldania.android.ui.ads.adapter.ImageSliderAdapter
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Addetails : Hilt_Addetails(), OnMapReadyCallback {
    lateinit var binding: ActivityAddetailsBinding
    /**
     * Value that getIntExtra returns when the "id" extra is missing, so an ad whose id really is 0
     * is treated as absent and the code falls through to the slug or parcelable path.
     */
    private val DEFAULT_VALUE = 0
    var adItemIntent: AdditemIntentModel? = null
    /**
     * updateLauncher treats indices in this list as row positions in binding.similarList's
     * adapter, so the two must stay in the same order.
     */
    val relatedItems = ArrayList<SectionData>()
    /**
     * Slides for the image pager; populateData appends to this list without clearing it, so a
     * second call on the same instance appends the whole set again.
     */
    val galleryItems = ArrayList<FeaturesListingGalleryImage>()
    /**
     * Set once the edit flow reports a change; the back handler then returns RESULT_OK with this
     * flag and the updated adData.
     */
    var reloadList = false
    var dialog: Dialog? = null
    /**
     * Starts from the "myad" extra and is overwritten in populateData by comparing the owner id
     * with the stored user id; it drives the owner-only views and whether a view hit is recorded.
     */
    var isMyAd = false
    /**
     * When true, back opens HomeScreen with "reloadUI" instead of only finishing.
     */
    var fromPreview = false
    lateinit var dataViewModel: ItemDataViewModel
    var adData: SectionData? = null
    /**
     * Created only for logged-in users and stays null otherwise.
     */
    var viewModel: ChatViewModel? = null
    var mapReady = false
    /**
     * Assigned in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var googleMap: com.google.android.gms.maps.GoogleMap

    /**
     * Enabled from the start; onBackPressed below reaches it only when this activity is not the
     * task root.
     */
    private val onBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // reloadList is checked before fromPreview, so after an edit the caller always gets
            // the result, even when the screen was opened from a preview.
            if (reloadList) {
                val resultIntent = Intent()
                resultIntent.putExtra("reloadList", reloadList)
                resultIntent.putExtra("data", adData)
                setResult(RESULT_OK, resultIntent)
                finish()
            } else if (fromPreview) {
                val i = Intent(this@Addetails, HomeScreen::class.java)
                i.putExtra("intetype", "reloadUI")
                startActivity(i)
                finish()
            } else {
                finish()
            }
        }
    }
    /**
     * Receives the result of the edit flow. Only RESULT_OK with a true "reloadList" extra takes
     * the returned ad, marks reloadList so back passes it on, and resyncs the like icon. The other
     * views keep the values they were bound with.
     */
    val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data?.getBooleanExtra("reloadList", false)!!) {
                adData = data?.getParcelableExtra<SectionData?>("data")
                reloadList = true
                if (adData != null && adData!!.is_liked == true) {
                    binding.likebtn.setImageResource(R.drawable.like_fill)
                } else {
                    binding.likebtn.setImageResource(R.drawable.like)
                }
            }
        }
    }
    /**
     * Receives the result of a screen opened from a related item and swaps the changed item in by
     * id. Example: if returned id 42 sits at index 3, relatedItems[3] is replaced and only row 3
     * is rebound; an id that is not in the list gives -1 and nothing changes.
     */
    val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // Exceptions here are printed rather than rethrown, so a failed lookup or adapter
            // access leaves the screen running.
            try {
                if (data?.getBooleanExtra("reloadList", false)!!) {
                    val reloadData = data?.getParcelableExtra<SectionData?>("data")

                    if (!relatedItems.isEmpty() && reloadData != null) {
                        val index =
                            relatedItems.indexOfFirst { it?.id == reloadData.id }

                        if (index != -1) {
                            relatedItems[index] = reloadData
                            binding.similarList.adapter!!.notifyItemChanged(index)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before any code below touches views or launchers update
        // them.
        binding = ActivityAddetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
        binding.share.visibility = View.VISIBLE

        if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
            viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        }

        adItemIntent = AdditemIntentModel("", "", "", "", "")

        adData = getIntent().getParcelableExtra<SectionData?>("data")
        isMyAd = getIntent().getBooleanExtra("myad", false)
        fromPreview = getIntent().getBooleanExtra("fromPreview", false)
        val fromFav = getIntent().getBooleanExtra("fromFav", false)

        val itemId = getIntent().getIntExtra("id", DEFAULT_VALUE)

        // Source priority: a nonzero id wins over a slug, which wins over the parcelable ad. On
        // the id and slug paths neither populateData nor observeItemData runs here; only the
        // singleItem flow subscribed below receives the fetched ad.
        if (itemId != DEFAULT_VALUE) {
            val map = HashMap<String, Any>()
            map.put("id", itemId)
            dataViewModel.getSingleItemRequest(map)
        } else if (getIntent().hasExtra("slug")) {
            val slug = getIntent().getStringExtra("slug")!!
            val map = HashMap<String, Any>()
            map.put("slug", slug)
            dataViewModel.getSingleItemRequest(map)
        } else {
            populateData(adData)
            observeItemData(adData)
        }

        // Every button gets its own instance of the same listener class, and the integer code (0
        // to 8) selects what that instance does.
        binding.menu.setOnClickListener(AddetailsMenuClickListener(this, 0))
        // Each flow is handled by its ApiResponse handler (the handle*Response functions and the
        // *ResponseHandler classes).
        dataViewModel.singleItem.onEach { handleSingleItemResponse(it, this) }.launchIn(lifecycleScope)
        dataViewModel.updateitem.onEach { handleUpdateItemResponse(it, this) }.launchIn(lifecycleScope)

        binding.likebtn.setOnClickListener(AddetailsMenuClickListener(this, 1))
        binding.soldOut.setOnClickListener(AddetailsMenuClickListener(this, 2))
        binding.share.setOnClickListener(AddetailsMenuClickListener(this, 3))
        binding.back.setOnClickListener(AddetailsMenuClickListener(this, 4))
        binding.report.setOnClickListener(AddetailsMenuClickListener(this, 5))
        binding.edit.setOnClickListener(AddetailsMenuClickListener(this, 6))
        binding.sellerLayout.setOnClickListener(AddetailsMenuClickListener(this, 7))
        binding.createboost.setOnClickListener(AddetailsMenuClickListener(this, 8))

        // MapView needs the activity lifecycle forwarded by hand: onCreate here with the saved
        // state, and onResume, onPause, onDestroy and onLowMemory below. getMapAsync later calls
        // back into onMapReady.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        // Registering with this activity as LifecycleOwner removes the callback automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackCallback)
        // On the parcelable path populateData has already recomputed isMyAd from the owner id; on
        // the id and slug paths adData is null here unless a "data" extra was also passed, so no
        // hit is recorded by this line.
        if (!isMyAd) {
            if (adData != null) dataViewModel.setHitTotalCount(adData!!.id!!)
        }
    }

    /**
     * Each flow is collected in lifecycleScope, so collection stops when the activity is
     * destroyed. Each call adds another collector per flow, which means a second call would handle
     * every response twice. The handlers capture the data passed in, not later values of adData.
     */
    fun observeItemData(data: SectionData?) {
        dataViewModel.itemDataSharedFlow.onEach(ItemsResponseHandler(this)).launchIn(lifecycleScope)

        dataViewModel.deleteitem.onEach(DeleteResponseHandler(this, data)).launchIn(lifecycleScope)

        dataViewModel.RenewItem.onEach(RenewResponseHandler(this, data)).launchIn(lifecycleScope)
        dataViewModel.PostdraftItem.onEach(RenewWithToastHandler(this, data)).launchIn(lifecycleScope)
        dataViewModel.makeItemFeatured.onEach { handleMakeFeaturedResponse(it, this, data) }.launchIn(lifecycleScope)
        // Code 0 on the same contact listener class that populateData uses with codes 1 and 2 for
        // the phone and message buttons.
        binding.makeOffer.setOnClickListener(AddetailsContactClickListener(data, this, 0))
        dataViewModel.tips.onEach { handleTipsResponse(it, this, data) }.launchIn(lifecycleScope)

        dataViewModel.reportReason.onEach { handleReportReasonsResponse(it, this, data) }.launchIn(lifecycleScope)
        dataViewModel.manageLike.onEach { handleManageLikeResponse(it, this, data) }.launchIn(lifecycleScope)

        // Offers made from this screen open the chat once the server confirms them.
        if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
            // Same login check as the ChatViewModel creation in onCreate, so the collector only
            // starts when that view model can exist.
            lifecycleScope.launch(block = ChatLifecycleCollector(this))
        }
    }

    /**
     * Returns immediately on null. Otherwise it requires category_id, created_at, price and
     * gallery_images to be present, because each is forced with !!.
     */
    fun populateData(data: SectionData?) {
        if (data == null) return
        val catId: Int = data.category_id!!.toInt()
        // A missing id falls back to 0, which is then sent as exclude_id.
        val itemId: Int = data.id ?: 0
        val location = Global.getCachedLocation()
        // Related items of the same category, excluding this one

        val map = HashMap<String, Any>()
        map.put("category_id", catId)
        map.put("exclude_id", itemId)

        // Each filter is added only when set: empty strings and coordinates equal to 0.0 are
        // skipped, one by one. Example: city "Lyon", state "", latitude 45.76 and longitude 0.0
        // give a request with city and latitude only.
        location?.city?.takeIf { it.isNotEmpty() }?.let { map["city"] = it }
        location?.state?.takeIf { it.isNotEmpty() }?.let { map["state"] = it }
        location?.country?.takeIf { it.isNotEmpty() }?.let { map["country"] = it }
        location?.area_id?.takeIf { it.isNotEmpty() }?.let { map["areaId"] = it }

        location?.latitude?.takeIf { it != 0.0 }?.let { map["latitude"] = it }
        location?.longitude?.takeIf { it != 0.0 }?.let { map["longitude"] = it }
        // Only the first page of related items is requested here.
        map.put("page", 1)
        dataViewModel.getItemApiRequest(map)


        // Overrides the "myad" extra; every owner-only visibility choice below reads this value.
        isMyAd = data.user?.id == ApplicationClass.tinyDB.getUserId()

        binding.isFeaturedTxt.setVisibility(if (data.is_feature == true) View.VISIBLE else View.GONE)
        binding.tvTitle.setText(data.name)
        binding.description.setText(data.description)
        binding.ownerName.setText(data.user?.name)
        binding.tvEmail.setText(data.user?.email)
        binding.view.setText(data.clicks.toString())
        binding.likecount.setText(data.total_likes.toString())

        val number = data.user?.mobile
        // The call and message buttons are shown and wired only for a non-empty number; otherwise
        // their visibility stays as the layout inflated it.
        if (number != null && !number.isEmpty()) {
            binding.mobileLayout.setVisibility(View.VISIBLE)
            binding.messageLayout.setVisibility(View.VISIBLE)
            binding.mobileLayout
                .setOnClickListener(AddetailsContactClickListener(data, this, 1))
            binding.messageLayout.setOnClickListener(
                AddetailsContactClickListener(data, this, 2)
            )
        }

        binding.location.setText(data.address)
        binding.location2.setText(data.address)
        binding.postdate.setText(Global.formatIsoToDisplayDate(data.created_at!!))
        binding.tvAmount.setText(Global.formatCurrency(data.price!!))
        if (data.user?.profile != null) {
            Glide.with(this)
                .load(data.user?.profile)
                .placeholder(R.drawable.profile2)
                .into(binding.ownerImage)
        }

        // Only a value of exactly 1 shows the verified badge; any other value, including null,
        // hides it.
        if (data.user?.is_verified == 1) binding.imgverified.setVisibility(View.VISIBLE)
        else binding.imgverified.setVisibility(View.GONE)

        val customFields: List<FeaturesListingCustomField>?
        customFields = data.custom_fields
        // The click callback is empty, so tapping a custom field does nothing.
        binding.adsFeatures.adapter =
            AdsDetailsAdapter(this, customFields) { model1 ->
            }
        binding.adsFeatures.adapter?.notifyDataSetChanged()

        // The owner sees a status chip and edit and remove controls instead of like, make-offer
        // and report.
        if (isMyAd) {
            binding.likebtn.visibility = View.GONE
            binding.share.setVisibility(View.GONE)
            binding.tvStatus.setText(data.status)

            // Branches are tried top to bottom with contains(), so the first matching substring
            // decides the label and colors. Example: "sold out" gets "Sold Out" on light_orange2
            // with color_primary text. A status that matches none keeps the raw text set just
            // above.
            if (data.status!!.contains("approved")) {
                binding.tvStatus.setText("Approved")

                val bgColor: Int =
                    ContextCompat.getColor(this, R.color.light_green)
                binding.tvStatus.setBackgroundTintList(
                    ColorStateList.valueOf(bgColor)
                )

                val textColor: Int = ContextCompat.getColor(this, R.color.green)
                binding.tvStatus.setTextColor(textColor)
            } else if (data.status!!.contains("rejected")) {
                binding.tvStatus.setText("Rejected")

                val bgColor: Int =
                    ContextCompat.getColor(this, R.color.light_orange)
                binding.tvStatus.setBackgroundTintList(
                    ColorStateList.valueOf(bgColor)
                )

                val textColor: Int = ContextCompat.getColor(this, R.color.orange)
                binding.tvStatus.setTextColor(textColor)
            } else if (data.status!!.contains("review")) {
                // Under review keeps the raw status text and default colors
            } else if (data.status!!.contains("review")) {
                binding.share.setVisibility(View.GONE)
                binding.tvStatus.setText("Under Review")

                val bgColor: Int =
                    ContextCompat.getColor(this, R.color.lightblue)
                binding.tvStatus.setBackgroundTintList(
                    ColorStateList.valueOf(bgColor)
                )

                val textColor: Int = ContextCompat.getColor(this, R.color.blue)
                binding.tvStatus.setTextColor(textColor)
            } else if (data.status!!.contains("inactive")) {
                binding.tvStatus.setText("Inactive")

                val bgColor: Int =
                    ContextCompat.getColor(this, R.color.light_orange)
                binding.tvStatus.setBackgroundTintList(
                    ColorStateList.valueOf(bgColor)
                )

                val textColor: Int = ContextCompat.getColor(this, R.color.orange)
                binding.tvStatus.setTextColor(textColor)
            } else if (data.status!!.contains("draft")) {
                binding.tvStatus.setText("Draft")

                val bgColor: Int =
                    ContextCompat.getColor(this, R.color.lightblue)
                binding.tvStatus.setBackgroundTintList(
                    ColorStateList.valueOf(bgColor)
                )

                val textColor: Int = ContextCompat.getColor(this, R.color.blue)
                binding.tvStatus.setTextColor(textColor)
            } else if (data.status!!.contains("expired")) {
                binding.tvStatus.setText("Expired")

                val bgColor: Int =
                    ContextCompat.getColor(this, R.color.verifiedColor)
                binding.tvStatus.setBackgroundTintList(
                    ColorStateList.valueOf(bgColor)
                )

                val textColor: Int =
                    ContextCompat.getColor(this, android.R.color.white)
                binding.tvStatus.setTextColor(textColor)
            } else if (data.status!!.contains("sold out")) {
                binding.tvStatus.setText("Sold Out")

                val bgColor: Int =
                    ContextCompat.getColor(this, R.color.light_orange2)
                binding.tvStatus.setBackgroundTintList(
                    ColorStateList.valueOf(bgColor)
                )

                val textColor: Int =
                    ContextCompat.getColor(this, R.color.color_primary)
                binding.tvStatus.setTextColor(textColor)
            }

            // These apply to every owner status, whatever branch ran above.
            binding.tvStatus.setVisibility(View.VISIBLE)
            binding.makeOffer.setVisibility(View.GONE)
            binding.reportLayout.setVisibility(View.GONE)
            binding.likeViewLayout.setVisibility(View.VISIBLE)
            binding.editSoldLayout.setVisibility(View.VISIBLE)

            // Menu and share come back only for approved ads, and boost is offered only when
            // is_feature is exactly false, so a null flag hides it.
            if (data.status!!.contains("approved")) {
                binding.menu.setVisibility(View.VISIBLE)
                binding.share.setVisibility(View.VISIBLE)
                if (data.is_feature == false) binding.boostLayout.setVisibility(View.VISIBLE)
            }

            // This second status pass only relabels actions. Example: "expired" shows Remove and
            // Renew, while "draft" turns the boost card into a Post Now prompt; approved leaves
            // the inflated labels.
            if (data.status!!.contains("sold out") || data.status!!.contains(
                    "rejected"
                )
                || data.status!!.contains("inactive")
            ) {
                binding.edit.setVisibility(View.GONE)
                binding.soldOut.setText("Remove")
            } else if (data.status!!.contains("review")) {
                binding.soldOut.setText("Remove")
            } else if (data.status!!.contains("expired")) {
                binding.soldOut.setText("Remove")
                binding.edit.setText("Renew")
            } else if (data.status!!.contains("draft")) {
                binding.boostLayout.setVisibility(View.VISIBLE)
                binding.soldOut.setText("Remove")
                binding.createboost.setText("Post Now")
                binding.boostDesc.setText("Post your ad, attract more clients and sell faster")
            }
        }

        // Slide order is main image, gallery, then video. Example: 3 gallery images plus a video
        // link give 5 slides at indices 0 to 4.
        galleryItems.add(FeaturesListingGalleryImage(0, data.image, 0))

        val gallery = data.gallery_images
        galleryItems.addAll(gallery!!)

        if (data.video_link != null)
            galleryItems.add(FeaturesListingGalleryImage(1000, data.video_link, 0))

        binding.imageViewPager.adapter =
            ImageSliderAdapter(
                this,
                galleryItems,
                AddetailsGalleryClickListener(this)
            )

        // The configure lambda is empty, so tabs are bare page indicators. attach() needs the
        // pager adapter set first, because TabLayoutMediator throws IllegalStateException when
        // ViewPager2 has no adapter.
        val mediator =
            TabLayoutMediator(
                binding.tablayout,
                binding.imageViewPager
            ) { tab: TabLayout.Tab?, position: Int ->
            }
        mediator.attach()

        // Only an explicit true shows the filled icon; null counts as not liked.
        if (data.is_liked == true) {
            binding.likebtn.setImageResource(R.drawable.like_fill)
        } else {
            binding.likebtn.setImageResource(R.drawable.like)
        }

        // The text changes to Chat, but the click still goes to the code-0 contact listener set in
        // observeItemData.
        if (data.is_already_offered == true) {
            binding.makeOffer.setText("Chat")
        }
    }

    fun showLocationOnMap(map: com.google.android.gms.maps.GoogleMap) {
        if (adData == null) {
            return
        }
        val location = LatLng(28.7041, 77.1025)

        val location1 = LatLng(adData!!.latitude!!.toDouble(), adData!!.longitude!!.toDouble())

        // Enable zoom controls
        googleMap.uiSettings.isZoomControlsEnabled = true

        // Add a marker and move the camera
        val markerOptions = com.google.android.gms.maps.model.MarkerOptions()
            .position(location1)
        googleMap.addMarker(markerOptions.title(adData!!.address.toString()))

        // Centers on the ad at zoom level 15 without animation.
        googleMap.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                location1,
                15f
            )
        )
        // A tap builds a location query from the ad's coordinates with its name in parentheses.
        // setClassName sends the intent to that one component rather than letting the system pick
        // an app.
        map.setOnMapClickListener { latLng ->
            val strUri =
                "http://maps.google.com/maps?q=loc:" + adData!!.latitude!!.toDouble()
                    .toString() + "," + adData!!.longitude!!.toDouble()
                    .toString() + " (" + adData!!.name!!.toString() + ")"
            val intent =
                Intent(android.content.Intent.ACTION_VIEW, strUri.toUri())
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            startActivity(intent)
        }
    }

    // When nothing is below this screen, open the home screen instead of closing the app
    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(Intent(this, HomeScreen::class.java))
            finish()
        } else {
            // ComponentActivity's onBackPressed hands the event to onBackPressedDispatcher, which
            // runs onBackCallback.
            super.onBackPressed()
        }
    }

    // Lifecycle methods for MapView
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        // The field is assigned before showLocationOnMap runs because that method reads googleMap.
        this.googleMap = map; mapReady = true; showLocationOnMap(map)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwards the low-memory signal so the MapView can release its own resources.
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

}
