/*
 * Handles the categories API result for the home screen. On success it turns the untyped payload
 * into a CategoriesResponse with Gson, then stores the categories on the fragment and in Global.
 * It then appends a trailing entry, builds the categories adapter and requests the featured
 * section. Errors close the loading dialog and show the message as a toast. The featured request
 * is chained here, so featured loading starts only after categories succeed.
 */
package com.peldania.android.ui.home

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.CategoriesData
import com.peldania.android.domain.model.CategoriesListData
import com.peldania.android.domain.model.CategoriesResponse
import com.peldania.android.ui.home.adapter.HomeCategoriesAdapter
import com.peldania.android.utils.Global
import com.google.gson.Gson

class HomeCategoriesStateHandler(private val homeFragment: HomeFragment) :
    suspend (ApiResponse<Any>) -> Unit {
    override suspend fun invoke(value: ApiResponse<Any>) {
        if (value is ApiResponse.Success) {
            // The loading dialog that a location change shows goes once its categories have come.
            Global.dismissLoadingDialog()
            val data = value.data
            var categoriesDataTemp: CategoriesData? = null

            // The payload arrives as Any, so it is written to JSON and read back to get a typed
            // CategoriesResponse.
            val gson = Gson()
            val gsonString = gson.toJson(data)
            // A null data field ends the handling here, so the categories loaded before stay.
            categoriesDataTemp = gson.fromJson(
                gsonString,
                CategoriesResponse::class.java
            ).data ?: return
            try {
                // Both fields hold the same object, so the append below also shows up in
                // Global.categoriesData.
                homeFragment.categoriesData = categoriesDataTemp
                Global.categoriesData = categoriesDataTemp
                // Empty entry appended after the loaded categories: viewType 2 draws it as the
                // trailing "All" tile.
                val category = CategoriesListData(
                    0,
                    "",
                    "",
                    0,
                    "",
                    "",
                    "",
                    0,
                    "",
                    0, null, 0, "", "", 2
                )

                // The list is parsed anew on each success, so each response gets exactly one
                // trailing entry.
                homeFragment.categoriesData!!.data!!.add(category)
                homeFragment.categoriesAdapter = HomeCategoriesAdapter(
                    homeFragment.requireActivity(),
                    homeFragment.categoriesData,
                    CategoriesClickListener()
                )
                // Featured loading is started only on this success path, never after an error.
                homeFragment.dataViewModel.getFeaturedSection()
            } catch (e: java.lang.Exception) {
                // A failure from the !! unwraps or from requireActivity on a detached fragment is
                // only printed, and the previous adapter stays.
                e.printStackTrace()
            }
        } else if (value is ApiResponse.Error) {
            // An error also closes the dialog, so it does not stay up after a failed request.
            Global.dismissLoadingDialog()
            Global.showToast(
                homeFragment.requireActivity(),
                value.message
            )
        }
    }
}
