/*
 * Shows a paged list of notifications loaded through ItemDataViewModel, and opens a detail screen
 * when an item is tapped. onCreate asks for page 1, then collects the view model's
 * notificationList flow in lifecycleScope. Each successful page is appended to notificationItems.
 * The first page creates the adapter, and later pages only tell it that the data changed. A scroll
 * listener moves currentPage forward and asks for the next page when the list nears its end,
 * guarded by isLoading and lastPage. A failed scroll request moves the page number back so that
 * page can be asked for again.
 */
package com.peldania.android.ui.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityNotificationBinding
import com.peldania.android.domain.model.NotificationDataX
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.adapter.NotificationAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity() {
    lateinit var binding: ActivityNotificationBinding
    private lateinit var dataViewModel: ItemDataViewModel
    private lateinit var adapter: NotificationAdapter
    /**
     * Taken from last_page on each non-empty page. Starting at 1 means currentPage < lastPage is
     * false (1 < 1), so scrolling sends no request before the first page arrives.
     */
    private var lastPage = 1
    /**
     * Set only by the scroll listener, and it stops repeated onScrolled calls from sending a
     * second request while one is still pending.
     */
    private var isLoading = false
    private var currentPage = 1
    /**
     * The tap handler reads items from this list by position, so the list has to stay in the same
     * order the adapter shows.
     */
    val notificationItems = ArrayList<NotificationDataX>()
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_notification,null,false)
        binding = ActivityNotificationBinding.bind(view)
        setContentView(binding.root)

        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]

        Global.showLoadingDialog(this)
        // Every response branch below closes the loading dialog shown just before this request.
        dataViewModel.getNotificationList(currentPage)
        binding.back.setOnClickListener { onBackPressed() }
        dataViewModel.notificationList.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    Global.dismissLoadingDialog()
                    val response = response.data
                    // Only non-error responses with code 200 change the list. Any other code
                    // leaves the screen as it is, with the dialog already closed.
                    if (!response.error) {
                        when (response.code) {
                            200 -> {
                                if (response.data.data != null && response.data.data.size > 0) {
                                    binding.layoutNodata.visibility = View.GONE
                                    lastPage = response.data.last_page
                                    notificationItems.addAll(response.data.data)

                                    // Page 1 builds the adapter. A later page is added to the same
                                    // list and then announced, for example 10 items becoming 20
                                    // after page 2.
                                    if (currentPage == 1){
                                        adapter = NotificationAdapter(this@NotificationActivity, notificationItems) { position ->
                                            val intent = Intent(this@NotificationActivity, NotificationDetail::class.java)
                                            intent.putExtra("data", notificationItems[position])
                                            startActivity(intent)
                                        }
                                        binding.notificationList.setAdapter(adapter)
                                    }else{
                                        adapter.notifyDataSetChanged()
                                    }
                                    // isLoading is cleared here and on an error. After an empty
                                    // page it stays set, and the scroll listener then sends no
                                    // further requests.
                                    isLoading = false
                                } else {
                                    // An empty page after the first one leaves the items already
                                    // shown on screen.
                                    if (currentPage == 1) {
                                        binding.layoutNodata.visibility = View.VISIBLE
                                    }
                                }

                            }
                        }
                    }


                }

                is ApiResponse.Error -> {
                    Global.dismissLoadingDialog()
                    // Only scroll-triggered requests move the page back. If page 3 fails,
                    // currentPage returns to 2, so the next scroll near the end asks for page 3
                    // again. A failure of the first request leaves currentPage at 1.
                    if (isLoading) {
                        currentPage--
                        isLoading = false
                    }
                    Global.showToast(this@NotificationActivity, response.message)
                }

                else -> {
                    // Any other response state only closes the dialog.
                    Global.dismissLoadingDialog()
                }
            }
        }.launchIn(lifecycleScope)

        // Requests the next page once the list is scrolled close to its end
        binding.notificationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                if (!isLoading && currentPage < lastPage) {
                    // The next page is requested when the last visible position is within two of
                    // the end. For example, with 20 items and position 18 visible, 20 <= 20 holds.
                    if (totalItemCount <= (lastVisibleItem + 2)) {
                        currentPage++
                        isLoading = true
                        dataViewModel.getNotificationList(currentPage)
                    }
                }
            }
        })


    }
}
