/*
 * Shows a paged, searchable list of one country's states, given by the id and name in the intent,
 * and lets the user open a state's cities or choose the whole country as the location. Requests go
 * through loadStates to the view model, and results return on the callStates flow collected in
 * onCreate. The fields page, lastPage, isLoading and searchQuery are shared by the search watcher,
 * the scroll listener and that collector. A page 1 result rebuilds the list and its adapter, while
 * later pages are appended to them.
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
import com.peldania.android.databinding.ActivityStateBinding
import com.peldania.android.domain.model.StatesDataList
import com.peldania.android.domain.model.StatesModel
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.adapter.StateAdapter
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
class StateActivity : Hilt_StateActivity() {

    /**
     * The last page requested; the scroll listener stops asking for more once it reaches lastPage,
     * which is read from each page 1 response.
     */
    private var page = 1
    private var lastPage = 0
    /**
     * Set by loadStates and cleared when a response arrives, so the scroll listener does not
     * request another page while one is in flight.
     */
    private var isLoading = false
    private var statesList: ArrayList<StatesDataList>? = null
    private var countryId = 0
    var countryName = ""
    lateinit var binding: ActivityStateBinding
    var fromScreen = ""
    private lateinit var viewModel: ItemDataViewModel
    private var searchJob: Job? = null
    private var searchQuery = ""
    /**
     * Success results are handled in this scope rather than in the collector, and onDestroy
     * cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_state) as ActivityStateBinding
        if (intent.hasExtra("from")) {
            fromScreen = intent.getStringExtra("from").toString()
        }
        if (fromScreen == "package") {
            binding.countryItem.arrowLayout.visibility = View.GONE
        } else {
            binding.countryItem.arrowLayout.visibility = View.VISIBLE
        }
        statesList = ArrayList()
        binding.statesList.layoutManager = LinearLayoutManager(this)
        // A missing countryId falls back to 0, and a missing countryName becomes the text "null"
        // through toString.
        countryId = intent.getIntExtra("countryId", defaultFlag)
        countryName = intent.getStringExtra("countryName").toString()
        viewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        binding.toolBar.titleText.setText(countryName)
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Three or more characters reload page 1 at once, using the text as the query. One or
            // two characters change nothing. Clearing the field waits 400 ms, then reloads page 1
            // with no query. Every edit first cancels that pending reload, so typing again within
            // 400 ms of clearing drops it.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    searchJob?.cancel()
                    if (editable.length > 2) {
                        page = 1
                        searchQuery = editable.toString()
                        // Emptying the shown list before the new page 1 arrives keeps earlier
                        // results from mixing with the search results.
                        if (statesList!!.isNotEmpty()) {
                            statesList!!.clear()
                            binding.statesList.adapter!!.notifyDataSetChanged()
                        }
                        loadStates(page)
                    } else if (editable.isEmpty()) {
                        lifecycleScope.launch {
                            searchJob = CoroutineScope(Dispatchers.Main).launch {
                                delay(400)
                                if (statesList!!.isNotEmpty()) {
                                    statesList!!.clear()
                                    binding.statesList.adapter!!.notifyDataSetChanged()
                                }
                                page = 1
                                searchQuery = ""
                                loadStates(page)
                            }
                        }
                    }
                }
            }
        })
        // Back closes this screen and returns to the country list that opened it.
        binding.toolBar.backImage.setOnClickListener(StateActivityClickListener(this, 2))
        /** Observing the states received from the API call **/
        viewModel.callStates.onEach { response ->
            if (response != null) {
                // Any non-null emission, whether success or error, hides the spinner that
                // loadStates showed.
                binding.progressBar.visibility = View.GONE
            }
            when(response) {
                is ApiResponse.Success -> {
                    scope.launch {
                        val statesModel: StatesModel = response.data
                        val modelData = statesModel.data
                        // A non-200 code or an empty page leaves the list as it is, but isLoading
                        // is still cleared below.
                        if (statesModel.code == 200 && modelData != null && modelData.data.size > defaultFlag) {
                            // Page 1 means a first load or a new search. The list and adapter are
                            // therefore replaced and lastPage is taken from this response. Tapping
                            // a state opens the city screen with the state's id and name, the
                            // origin and the country name.
                            if (page == 1) {
                                statesList = ArrayList()
                                statesList!!.clear()
                                statesList!!.addAll(modelData.data.filter { newItem ->
                                    !statesList!!.any { existingItem -> existingItem.id == newItem.id }
                                })
                                binding.statesList.adapter = StateAdapter({ item ->
                                    startActivity(
                                        Intent(this@StateActivity, CityActivity::class.java)
                                            .putExtra("stateId", item.id)
                                            .putExtra("stateName", item.name)
                                            .putExtra("from", fromScreen)
                                            .putExtra("countryName", countryName)
                                    )

                                }, statesList!!)
                                lastPage = modelData.last_page
                            } else {
                                // Add only states not already listed
                                statesList!!.addAll(modelData.data.filter { newItem ->
                                    !statesList!!.any { existingItem -> existingItem.id == newItem.id }
                                })
                                // Refreshes the adapter built for page 1 instead of creating a new
                                // one, so the appended rows show up below the current ones.
                                binding.statesList.adapter!!.notifyDataSetChanged()
                            }
                        }
                        isLoading = false
                    }
                }
                is ApiResponse.Error -> {
                    isLoading = false
                    // On an error the list keeps its current rows, and the message from the
                    // response is shown as a toast.
                    Global.showToast(this,response.message)
                }
                else -> {

                }
            }
        }.launchIn(lifecycleScope)
        // The first request, for page 1 with an empty query, is sent only after the collector has
        // been started.
        loadStates(page)
        binding.statesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val llm = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = llm.itemCount
                var lastVisibleItem = llm.findLastVisibleItemPosition()
                // Adding 3 fetches the next page a few rows before the end. For example, with 20
                // items and the last visible row at 17, 17 + 3 = 20 meets totalItemCount, so the
                // next page is requested if page is still below lastPage.
                lastVisibleItem += 3
                if (!isLoading) {
                    if (page < lastPage) {
                        if (totalItemCount <= lastVisibleItem) {
                            page++
                            loadStates(page)
                        }
                    }

                }
            }
        })
        // The "all in country" row appears only when the screen was not opened from "addPost" or
        // "package"; its label puts the allIn string before the country name.
        if (fromScreen != "addPost" && fromScreen != "package") {
            binding.linearLayout2.visibility = View.VISIBLE
            binding.countryItem.nameText.text = resources.getString(com.peldania.android.R.string.allIn) + " " + countryName
            // Tapping the all-in text only closes this screen, while tapping anywhere else on the
            // row chooses the whole country.
            binding.countryItem.allInText.setOnClickListener {
                finish()
            }
            binding.countryItem.rootLayout.setOnClickListener {
                // State, city and area are left blank and the coordinates zero, so the location
                // names only the country.
                val createdLocation = LocationModel().apply {
                    country = countryName
                    state = ""
                    city = "" // the no-argument model starts with New Delhi
                    latitude = 0.0
                    longitude = 0.0
                    area = ""
                }
                // Like the city screen, a "filter" origin gets the location in the intent, while
                // other origins save it through Global and send HomeScreen only the update marker.
                if (fromScreen == "filter") {
                    startActivity(
                        Intent(
                            this, FilterActivity::class.java
                        ).putExtra("intetype", "updateLocation").putExtra(
                            "locationModel",
                            createdLocation
                        )
                    )
                } else {
                    Global.saveLocation(createdLocation)
                    startActivity(
                        Intent(
                            this@StateActivity,
                            HomeScreen::class.java
                        ).putExtra("intetype", "updateLocation")
                    )
                }
                finish()
            }
        }

    }

    override fun onDestroy() {
        searchJob?.cancel()
        // Cancelling scope drops any success handling that has not yet run, so it does not touch
        // the binding after the screen is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Marks a request as in flight and shows the spinner, then asks the view model for this page
     * of the country's states filtered by the current searchQuery; the results return on
     * callStates.
     */
    private fun loadStates(page: Int) {
        isLoading = true
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getStates(page, countryId.toString(), searchQuery)
    }
    companion object {
        private const val defaultFlag = 0
    }
}
