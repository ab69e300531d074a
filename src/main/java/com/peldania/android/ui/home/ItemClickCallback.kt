/*
 * Routes clicks from paged home items. A root click opens Addetails with the item under "data" and
 * "myad" set to false, through the fragment's itemUpdateLauncher so the result comes back to the
 * fragment. A favourite click asks the view model to manage that item's favourite by id, but only
 * when the stored loginCompleted flag is true; otherwise a login dialog appears.
 */
package com.peldania.android.ui.home

import android.content.Intent
import com.peldania.android.ApplicationClass
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.adapter.VerticalPagingAdapter
import com.peldania.android.utils.Global.showLoginDialog

class ItemClickCallback(
    private val homeFragment: HomeFragment
) : Function1<VerticalPagingAdapter.ItemClick, Unit> {
    override fun invoke(click: VerticalPagingAdapter.ItemClick) {
        when (click) {
            is VerticalPagingAdapter.ItemClick.OnRootClick -> {
                val intent = Intent(homeFragment.context, Addetails::class.java)
                with(intent) { putExtra("data", click.sectionData)
                    putExtra("myad", false) }
                homeFragment.itemUpdateLauncher.launch(intent)
            }


            is VerticalPagingAdapter.ItemClick.OnImageFavClick -> {

                if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                    homeFragment.dataViewModel.getMANAGEFAVOURITE(click.sectionData?.id!!)

                } else {
                    showLoginDialog(homeFragment.requireContext())
                }

            }
        }
    }
}
