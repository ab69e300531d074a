/*
 * Shows a paged list of categories and returns the chosen category's id and name to the caller as
 * the activity result. onCreate asks ItemDataViewModel for page 1 and then collects
 * itemCategoryShareFlow. Each successful page is converted to CategoriesResponse with Gson and
 * appended to categoryList. The adapter is created on page 1 and refreshed on later pages. A
 * scroll listener advances c_page_no and requests the next page near the end of the list. The
 * listener and the collector share c_page_no, lastPage and isLoadingMore, and an error rolls back
 * the page number of a failed next-page request.
 */
package com.peldania.android.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityCategoryListVerticleBinding
import com.peldania.android.domain.model.CategoriesListData
import com.peldania.android.domain.model.CategoriesResponse
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.profile.adapter.CategoryVAdapter
import com.peldania.android.utils.Global
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CategoryListVerticle : Hilt_CategoryListVerticle() {
    lateinit var binding: ActivityCategoryListVerticleBinding
    /**
     * The same list object is given to CategoryVAdapter on page 1; later pages are added to it in
     * place and shown by notifyDataSetChanged.
     */
    val categoryList:ArrayList<CategoriesListData> = ArrayList()
    lateinit var dataViewModel: ItemDataViewModel
    /**
     * The page currently requested, starting at 1; the scroll listener increments it, and the
     * error branch decrements it when a next-page request fails.
     */
    var c_page_no:Int=1;
    /**
     * The last page reported by the server. It starts at 1, so no further page is requested until
     * a response sets it. For example, last_page 3 lets the listener request pages 2 and 3, then
     * c_page_no < lastPage fails.
     */
    var lastPage=1

    /**
     * Blocks repeat requests while a page is loading. It is reset when the response to that
     * request arrives.
     */
    var isLoadingMore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryListVerticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

       dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]

        // Requests page 1 with an empty first argument; the result arrives through
        // itemCategoryShareFlow below.
        dataViewModel.getCategoriesRequest(
            "",c_page_no
        )

        binding.back.setOnClickListener {
            finish()
        }
        dataViewModel.itemCategoryShareFlow.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    val response = result.data
                    val gson = Gson()
                    // Round-trips the response through JSON to turn whatever type result.data has
                    // into CategoriesResponse.
                    val jsonString = gson.toJson(response)
                    val categoryModel = gson.fromJson(jsonString, CategoriesResponse::class.java)
                    binding.linearProgress.visibility = View.GONE
                    // Cleared on every success, including responses with an error body or empty
                    // data, so scrolling can request again.
                    isLoadingMore = false

                    if (!categoryModel.error && categoryModel.code == 200) {
                        // Throws if a response with code 200 and no error flag carries null data.
                        val d = categoryModel.data!!
                        d.let {
                            // A null or empty page leaves the list and lastPage unchanged and sets
                            // no adapter, so an empty first page leaves the list blank.
                            if (it.data != null && it.data!!.isNotEmpty()) {
                                lastPage = it.last_page
                                categoryList.addAll(it.data!!)

                                // The adapter is built only for page 1; later pages rely on the
                                // adapter set here.
                                if (c_page_no == 1) {
                                    // A click returns cat_id and name of the clicked row with
                                    // RESULT_OK and closes the screen.
                                    val categoryVAdapter = CategoryVAdapter(
                                        onItemClick = { position ->
                                            val intent = Intent()
                                            intent.putExtra("cat_id", categoryList[position]?.id)
                                            intent.putExtra("name", categoryList[position]?.name)
                                            setResult(RESULT_OK, intent)
                                            finish()
                                        },
                                        categoryList
                                    )
                                    binding.categoryRv.adapter = categoryVAdapter
                                } else {
                                    // Assumes page 1 produced an adapter; otherwise `!!` throws.
                                    binding.categoryRv.adapter!!.apply {
                                        notifyDataSetChanged() // Notify adapter about the data change
                                    }
                                }

                                isLoadingMore = false
                            }
                        }
                    }
                }

                is ApiResponse.Error -> {
                    // Only a failed next-page request rolls c_page_no back, so the same page is
                    // asked for again on a later scroll; a failed first page just shows the toast.
                    if (isLoadingMore) {
                        c_page_no--
                        isLoadingMore = false
                    }
                    binding.linearProgress.visibility = View.GONE
                    Global.showToast(this, result.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

        binding.categoryRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The cast assumes the RecyclerView uses a LinearLayoutManager; any other
                    // manager throws ClassCastException here.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Request the next page once the list is scrolled to within two items of its end
                if (!isLoadingMore && c_page_no < lastPage && (totalItemCount <= (lastVisibleItem + 2))) {
                        // Set before incrementing so later onScrolled calls skip until the
                        // response arrives. For example, with 20 items and last visible position
                        // 18, 20 <= 20 and page 2 is requested.
                        isLoadingMore = true
                        c_page_no++
                        binding.linearProgress.visibility=View.VISIBLE
                    dataViewModel.getCategoriesRequest(
                        "",c_page_no,
                        )
                    }
                }
        })
    }


}
