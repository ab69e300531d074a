/*
 * Lists the current user's ads with status "featured", loaded page by page as the list is
 * scrolled. loadPage sends a request through the view model, and a collector on its shared flow
 * handles every result. The fields page, isLoading and boostitems are shared between the scroll
 * listener and that collector. The scroll listener bumps page and sets isLoading before
 * requesting; the collector appends items, builds the adapter on page one, and clears isLoading or
 * rolls back page.
 */
package com.peldania.android.ui.profile

import android.os.Bundle
import android.os.Parcelable
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.ApplicationClass
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityMyBoostAdsBinding
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.adapter.MyAdItemAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MyBoostAds : Hilt_MyBoostAds() {
    /**
     * One-based page number of the most recent request.
     */
    private var page = 1
    /**
     * Backing list handed to the adapter; each page is appended here, so later pages appear after
     * notifyDataSetChanged without a new adapter.
     */
    private val boostitems = ArrayList<SectionData>()
    private var isLoading = false
    private lateinit var dataViewModel: ItemDataViewModel

    private lateinit var binding: ActivityMyBoostAdsBinding

    private fun loadPage(page: Int) {
        val params: HashMap<String, Any> = HashMap<String, Any>().apply {
            // Requests are scoped to the stored user id plus the featured status and the page.
            put("user_id", ApplicationClass.tinyDB.getUserId())
            put("status", "featured")
            put("page", page)
        }


        dataViewModel.getItemApiRequest(params)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyBoostAdsBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        dataViewModel  = ViewModelProvider(this)[ItemDataViewModel::class]

        loadPage(page)

        binding.adsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                // Despite its name this holds the last visible position; with 10 items it equals 9
                // only once the final row is on screen.
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!
                        .findLastVisibleItemPosition()

                // Check if the end of the list is reached
                if (firstVisibleItemPosition == totalItemCount - 1) {

                    // Load more data when the end of the list is reached


                    if (!isLoading) {
                        // isLoading blocks repeat requests while scrolling sits at the end; it is
                        // cleared when a non-empty page arrives or the request fails.
                        page++
                        isLoading = true
                        // Every branch of the result collector dismisses this dialog.
                        Global.showLoadingDialog(this@MyBoostAds)
                        loadPage(page)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })


        // Tapping the empty-state image closes the screen.
        binding.emptyImage.setOnClickListener { finish() }

        // Observe boosted ads results
        dataViewModel.itemDataSharedFlow.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    val pageData = result.data
                    var lastPage = 0

                    Global.dismissLoadingDialog()

                    // A success wrapper with error set or a code other than 200 changes nothing on
                    // screen.
                    if (!pageData.error && pageData.code ==200) {
                        if (pageData.data.data != null && pageData.data.data.isNotEmpty()) {
                            lastPage = pageData.data.last_page
                            binding.dataLayout.visibility = View.GONE
                            binding.adsList.visibility = View.VISIBLE

                            boostitems.addAll(pageData.data.data)

                            // Page one creates the adapter and layout manager; later pages only
                            // refresh the existing adapter.
                            if (page == 1) {
                                val adapter2 = MyAdItemAdapter(
                                    this,
                                    boostitems
                                 ) { position ->
                                    val intent = Intent(this, Addetails::class.java)
                                    // Addetails receives the tapped item as a Parcelable and myad
                                    // set to false.
                                    intent.putExtra("data", boostitems[position] as Parcelable)
                                    intent.putExtra("myad", false)
                                    startActivity(intent)
                                }
                                binding.adsList.layoutManager = LinearLayoutManager(
                                    this,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )

                                binding.adsList.adapter = adapter2
                            } else binding.adsList.adapter!!.notifyDataSetChanged()
                            isLoading = false
                        }  else {
                            // An empty later page leaves the list as is and isLoading stays true,
                            // so no further scroll-triggered requests are sent.
                            if (page == 1) {
                                binding.adsList.visibility = View.GONE
                                binding.dataLayout.visibility = View.VISIBLE
                            }
                        }
                    }

                }

                is ApiResponse.Error -> {
                    // Handle error
                    Global.dismissLoadingDialog()
                    // Rolls back the increment made by the scroll listener; if loading page 3
                    // fails, page returns to 2 and the next scroll retries 3.
                    if (isLoading) {
                        page--
                        isLoading = false
                    }
                    Global.showToast(this, result.message)
                }

                is ApiResponse.Loading -> {
                    // Loading states also hide the dialog, so it does not stay up while the
                    // request is still pending.
                    Global.dismissLoadingDialog()
                }
            }
        }.launchIn(lifecycleScope)

    }
}
