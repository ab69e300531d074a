/*
 * Reacts to a one-shot Boolean event for starting a post. If the value is true and the TinyDB flag
 * loginCompleted is set, it opens CategoryListActivity with the loaded categories and addPost set
 * to 1. If the value is true and the user has not logged in, it shows the login dialog instead. A
 * false value shows a failure toast.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.widget.Toast
import com.peldania.android.ApplicationClass
import com.peldania.android.ui.home.activity.CategoryListActivity
import com.peldania.android.utils.Event
import com.peldania.android.utils.Global

class HomePostCategoriesEventHandler(private val homeFragment: HomeFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(it: Event<Boolean>) {
        // Only proceed if the event has never been handled
        it.getContentIfNotHandled()?.let { output ->
            if (output) {
                if (ApplicationClass.getTinyDB()
                        .getBoolean("loginCompleted")
                ) {
                    // If categories have not loaded yet, a true event from a logged-in user does
                    // nothing: no activity opens and no toast appears.
                    if (homeFragment.categoriesData != null) {
                        val intent: Intent =
                            Intent(homeFragment.context, CategoryListActivity::class.java)
                                .putExtra(
                                    "dataPass",
                                    homeFragment.categoriesData
                                )
                                .putExtra("addPost", 1)
                        homeFragment.startActivity(intent)
                    }
                } else {
                    Global.showLoginDialog(homeFragment.requireActivity())
                }
            } else {
                Toast.makeText(homeFragment.requireContext(), "Failed to Load Data!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
