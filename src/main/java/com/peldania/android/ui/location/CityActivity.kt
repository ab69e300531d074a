/*
 * Shows the cities of one state in a paged, searchable list and turns the user's pick into a
 * location for the screen that opened it. The state and the caller come from intent extras, and
 * loadCities asks the view model for a page. The callCities flow collector then builds the list on
 * page 1 or appends to it on later pages. A scroll listener requests the next page near the end of
 * the list, and a text watcher restarts from page 1 whenever the search text changes. The shared
 * fields page, isLoading and lastPage tie these paths together: the request path, the response
 * handler and the scroll listener all read or write them.
 */
package com.peldania.android.ui.location

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityDistrictsBinding
import com.peldania.android.domain.model.CitiesModeDataList
import com.peldania.android.domain.model.CitiesModelResponse
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.adapter.CitiesAdapter
import com.peldania.android.ui.profile.Subscription
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CityActivity : Hilt_CityActivity() {

    lateinit var binding: ActivityDistrictsBinding
    lateinit var itemDataViewModel: ItemDataViewModel
    var cities: ArrayList<CitiesModeDataList>? = null
    /**
     * Has its own Job on the main dispatcher and runs the success handling; onDestroy cancels it.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Set by loadCities and cleared by both response branches, so the scroll listener never stacks
     * requests.
     */
    var isLoading = false
    /**
     * The last page requested. The response handler reads this property to choose between
     * replacing and appending, so it must already hold the requested number when a response
     * arrives.
     */
    var page = 1
    /**
     * Stays 0 until the first page-1 response, so `page < lastPage` blocks scroll paging before
     * then.
     */
    var lastPage = 0
    var stateId = 0
    var stateName = ""
    var countryName = ""
    var searchQuery = ""
    var searchJob: Job? = null
    /**
     * The caller key that picks where a chosen city is sent: addPost, package, filter or anything
     * else.
     */
    var from = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_districts)
        itemDataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]

        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from").toString()
        }

        if (from == "package") {
            binding.countryItem.arrowLayout.visibility = View.GONE
        } else {
            binding.countryItem.arrowLayout.visibility = View.VISIBLE
        }

        val layoutManager = LinearLayoutManager(this)
        binding.districtList.layoutManager = layoutManager

        stateId = intent.getIntExtra("stateId", 0)
        // These two extras are not checked, so a missing extra becomes the text "null" in the
        // title and in saved locations.
        stateName = intent.getStringExtra("stateName").toString()
        countryName = intent.getStringExtra("countryName").toString()

        cities = ArrayList()

        binding.toolBar.titleText.text = stateName

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(p: CharSequence?, start: Int, before: Int, count: Int) {
                // Only text of three or more characters searches. For example, typing "Ber" does
                // nothing on "B" or "Be"; on "Ber" it resets to page 1, stores the query, empties
                // the visible list and loads. Each further change of three or more characters
                // sends a new request at once, with no delay.
                if (p!!.length > 2) {
                    page = 1
                    searchQuery= p.toString()
                    if (cities!!.isNotEmpty()){
                        cities!!.clear()
                        binding.districtList.adapter!!.notifyDataSetChanged()
                    }
                    loadCities(page)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Every change cancels a pending clear-reload, so the 400 ms delay restarts on
                    // each keystroke and only a field that stays empty reloads the list.
                    searchJob?.cancel()
                    if (s.isEmpty()) {
                        lifecycleScope.launch {
                            // Debounce before reloading the full list once the search is cleared
                            searchJob = CoroutineScope(Dispatchers.Main).launch {
                                delay(400)
                                if (cities!!.isNotEmpty()){
                                    cities!!.clear()
                                    binding.districtList.adapter!!.notifyDataSetChanged()
                                }
                                page = 1
                                searchQuery=""
                                loadCities(1)
                            }
                        }
                    }
                }
            }
        })

        binding.toolBar.backImage.setOnClickListener(CityButtonListener(this, 0))


        itemDataViewModel.callCities.onEach { response ->
            if (response is ApiResponse.Success) {
                val data = (response as ApiResponse.Success<*>).data as CitiesModelResponse
                scope.launch {
                    val statusCode = data.code as Int

                    if (statusCode == 200) {
                        val data2 = data.data

                        if (data2 != null && data2.data.isNotEmpty()) {
                            // The page property, not the page in the response, decides replace
                            // versus append.
                            if (page == 1) {
                                // A fresh list replaces the old one. The id check below runs
                                // against this empty list, so every item of page 1 is kept.
                                cities = ArrayList()
                                cities!!.clear()
                                val filtered = data2.data.mapNotNull { city ->
                                    if (cities?.none { it.id == city.id } == true) city else null
                                }
                                cities!!.addAll(filtered)
                                // The adapter is built around the cities list itself. Later pages
                                // change that list in place and only notify this adapter; the next
                                // page-1 response builds a new adapter.
                                val adapter =
                                    CitiesAdapter({ location ->

                                        val locationModel = LocationModel()
                                        locationModel.city = location.name
                                        locationModel.state = stateName
                                        locationModel.country = countryName
                                        locationModel.latitude = location.latitude
                                        locationModel.longitude = location.longitude
                                        locationModel.area = ""
                                        locationModel.city

                                        // Three callers get the model back as the "locationModel"
                                        // extra and this screen closes. Any other caller saves the
                                        // location globally, asks for page 1 of areas for this
                                        // city's id, and returns to the home screen.
                                        if (from == "addPost") {
                                            startActivity(
                                                Intent(
                                                    this@CityActivity,
                                                    AddPostLocationActivity::class.java
                                                ).putExtra("intetype", "updateLocation")
                                                    .putExtra("locationModel", locationModel)
                                            )
                                            finish()
                                        } else if (from == "package") {
                                            startActivity(
                                                Intent(
                                                    this@CityActivity,
                                                    Subscription::class.java
                                                ).putExtra("intetype", "updateLocation")
                                                    .putExtra("locationModel", locationModel)
                                            )
                                            finish()
                                        } else if (from == "filter") {
                                            startActivity(
                                                Intent(
                                                    this@CityActivity,
                                                    FilterActivity::class.java
                                                ).putExtra("intetype", "updateLocation")
                                                    .putExtra("locationModel", locationModel)
                                            )
                                            finish()
                                        } else {
                                            Global.saveLocation(locationModel)
                                            val cityId = location.id.toString()
                                            itemDataViewModel.getAreaAPI(1, cityId)
                                            startActivity(
                                                Intent(this@CityActivity, HomeScreen::class.java).putExtra(
                                                    "intetype", "updateLocation"
                                                )
                                            )
                                            finish()
                                        }

                                    }, cities!!)
                                binding.districtList.adapter = adapter
                                // lastPage is taken only from page-1 responses, so a search resets
                                // the paging limit.
                                lastPage = data2.last_page
                            } else {
                                // Drops cities whose id is already listed, so overlapping pages
                                // add no duplicates. For example, with ids 1–20 shown and a page
                                // returning 19–38, ids 19 and 20 are skipped and 18 cities are
                                // added.
                                val filtered = data2.data.mapNotNull { city ->
                                    if (cities?.none { it.id == city.id } == true) city else null
                                }
                                cities!!.addAll(filtered)
                                binding.districtList.adapter!!.notifyDataSetChanged()
                            }

                        }

                    }
                    isLoading = false
                }
            } else if (response is ApiResponse.Error) {
                // A failed request leaves the list untouched, clears the guard so paging can
                // retry, and shows the server message.
                isLoading = false
                Global.showToast(this@CityActivity, response.message)
            }
        }.launchIn(lifecycleScope)

        // Loads page 1 with an empty query after the collector above has started.
        loadCities(page)


        binding.districtList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Despite its name, this is the adapter's total item count.
                val visibleItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (!isLoading && page < lastPage) {
                    // Loads the next page once the last visible position is within two of the end.
                    // For example, with 20 items and position 18 visible, 20 <= 20 passes and page
                    // 2 is requested.
                    if (visibleItemCount <= lastVisibleItem + 2) {
                        // The property must be raised before the call, because loadCities's
                        // argument does not update it.
                        page++
                        loadCities(page)
                    }
                }
            }
        })


        // The "all in state" header is offered only to callers other than addPost and package.
        if (from != "addPost" && from != "package") {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.countryItem.skip.visibility = View.VISIBLE
            binding.countryItem.nameText.text =
                resources.getString(R.string.allIn) + " " + stateName

            binding.countryItem.nameText.setOnClickListener {
                // The filter takes the whole state back as an extra (the listener class's action 1).
                if (from == "filter") return@setOnClickListener CityButtonListener(this, 1).onClick(it)
                // Chooses the whole state: the city and area are blank and the coordinates are
                // zero. Areas are then requested with the state id in place of a city id.
                val locationModel = LocationModel()
                locationModel.city = ""
                locationModel.state = stateName
                locationModel.country = countryName
                locationModel.latitude = 0.0
                locationModel.longitude = 0.0
                locationModel.area = ""
                Global.saveLocation(locationModel)

                itemDataViewModel.getAreaAPI(1, stateId.toString())
                startActivity(
                    Intent(this@CityActivity, HomeScreen::class.java).putExtra(
                        "intetype", "updateLocation"
                    )
                )
                finish()
            }

            binding.countryItem.rootLayout.setOnClickListener {
                // Saves a location whose fields are all blank or zero before going home, so no
                // city or state stays selected.
                val locationModel = LocationModel()
                locationModel.city = ""
                locationModel.state = ""
                locationModel.country = ""
                locationModel.latitude = 0.0
                locationModel.longitude = 0.0
                locationModel.area = ""
                Global.saveLocation(locationModel)

                startActivity(
                    Intent(
                        this@CityActivity, HomeScreen::class.java
                    ).putExtra(
                        "intetype", "updateLocation"
                    )
                )
                finish()

            }
        }

    }

    override fun onDestroy() {
        // Cancels the delayed clear-reload and any success handler still queued on scope. The flow
        // collector ends with lifecycleScope.
        searchJob?.cancel()
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Sets `isLoading` before the request so the scroll listener cannot start a second one. The
     * Success and Error handlers clear it. The argument shadows the `page` property, so callers must update
     * the property themselves.
     */
    fun loadCities(page: Int) {
        isLoading = true
        itemDataViewModel.getCities(
            page, stateId.toString(), searchQuery
        )
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
