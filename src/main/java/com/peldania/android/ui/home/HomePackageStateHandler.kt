/*
 * Handles the package check result. When code is 200 and error is false, it opens
 * CategoryListActivity with the fragment's categories and addPost set to 1. Other successful
 * responses do nothing, and errors show the message as a toast.
 */
package com.peldania.android.ui.home

import android.content.Intent
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.PackageModelResponse
import com.peldania.android.ui.home.activity.CategoryListActivity
import com.peldania.android.utils.Global

class HomePackageStateHandler(private val homeFragment: HomeFragment) :
    suspend (ApiResponse<PackageModelResponse>) -> Unit {
    override suspend fun invoke(value: ApiResponse<PackageModelResponse>) {
        if (value is ApiResponse.Success) {
            val response = value.data
            if (response.code == 200) {
                if (!response.error) {
                    // Uses the same extras as the add-post path in HomePostCategoriesEventHandler.
                    val intent: Intent =
                        Intent(homeFragment.context, CategoryListActivity::class.java)
                            .putExtra(
                                "dataPass",
                                homeFragment.categoriesData
                            )
                            .putExtra("addPost", 1)
                    // Fragment.startActivity throws if the fragment is no longer attached to an
                    // activity.
                    homeFragment.startActivity(intent)
                }
            }
        } else if (value is ApiResponse.Error) {
            Global.showToast(
                homeFragment.requireActivity(),
                value.message
            )
        }
    }
}
