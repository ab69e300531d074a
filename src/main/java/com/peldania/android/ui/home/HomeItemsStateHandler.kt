/*
 * Builds the home list once the items response succeeds: a two-column grid whose adapter chains
 * the banner, categories and featured sections ahead of a paging adapter with a loading footer.
 * Each header section present raises the fragment's currentPage, and that count becomes the paging
 * adapter's viewType. The fragment's pagingAdapter and concatAdapter are set here before
 * HomeSpanSizeLookup, paging collection and the load-state listener read them. An error only shows
 * a toast, and Loading does nothing.
 */
package com.peldania.android.ui.home

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.FeaturesListingData
import com.peldania.android.domain.model.ItemsDataResponse
import com.peldania.android.ui.home.adapter.VerticalPagingAdapter
import com.peldania.android.utils.Global.showToast
import com.peldania.android.utils.Paramenters
import kotlinx.coroutines.launch

class HomeItemsStateHandler(
    private val homeFragment: HomeFragment,
    private val response: ApiResponse<ItemsDataResponse>
) {
    suspend fun handle() {
        when (response) {

            is ApiResponse.Success -> {

                val itemsDataResponse = response.data


                // Sections Handling

                val loaderFooterAdapter = LoaderFooterAdapter()
                // Two spans: HomeSpanSizeLookup gives paged items one span each and every other
                // row both.
                val layoutManager =
                    GridLayoutManager(homeFragment.requireContext(), 2)
                homeFragment.binding.featureRV!!.layoutManager = layoutManager

                val sectionAdapters = mutableListOf<RecyclerView.Adapter<*>>()

                // Each section added raises currentPage by one from whatever value it already
                // holds; with banner, categories and featured present and a style_3 featured item,
                // it rises by 4.
                bannerAdapter?.let {

                    homeFragment.currentPage = homeFragment.currentPage + 1

                    sectionAdapters.add(it)
                }

                homeFragment.categoriesAdapter?.let {

                    homeFragment.currentPage = homeFragment.currentPage + 1

                    sectionAdapters.add(it)
                }

                homeFragment.itemList?.let {

                    if (it.size > 0) {
                        homeFragment.featuredAdapter?.let {

                            homeFragment.currentPage = homeFragment.currentPage + 1

                            // Adds at most one more step when any featured item uses style_3,
                            // since the break stops the scan at the first match.
                            for (s in homeFragment.itemList as ArrayList<FeaturesListingData>) {
                                if (s.style == "style_3") {
                                    homeFragment.currentPage = homeFragment.currentPage + 1
                                    break
                                }
                            }

                            sectionAdapters.add(it)
                        }
                    }
                }


                // A new instance is made on each success, so the footer, span lookup and listener
                // below all use this one.
                homeFragment.pagingAdapter = VerticalPagingAdapter(
                    viewType = homeFragment.currentPage,
                    context = homeFragment.context,
                    onItemClick = ItemClickCallback(homeFragment)
                )

                val footerLoader =
                    homeFragment.pagingAdapter.withLoadStateFooter(loaderFooterAdapter)

                footerLoader?.let { sectionAdapters.add(it) }

                val concatAdapter = ConcatAdapter(sectionAdapters)

                // Stored before the span lookup is set, since HomeSpanSizeLookup reads the
                // fragment's concatAdapter for view types.
                homeFragment.concatAdapter = concatAdapter

                homeFragment.binding.featureRV!!.adapter = concatAdapter

                homeFragment.isDialogShown = false

                layoutManager.spanSizeLookup = HomeSpanSizeLookup(homeFragment)

                homeFragment.lifecycleScope.launch {

                    homeFragment.collectPagingWhileStarted()
                }

                homeFragment.pagingAdapter.addLoadStateListener(HomeLoadStateListener(homeFragment))


                // Sends the saved location parameters to the view model as the last step, after
                // the adapter and listener are in place.
                homeFragment.dataViewModel.updateParams(Paramenters.getLocationParams())


            }

            is ApiResponse.Error -> {

                showToast(homeFragment.requireActivity(), response.message)
            }

            ApiResponse.Loading -> Unit
        }
    }
}
