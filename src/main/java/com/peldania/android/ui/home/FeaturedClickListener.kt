/*
 * Handles taps from the featured sections. A tap on a row's root view opens the ad details screen
 * through the fragment's detailLauncher. A tap on the like button finds the section at
 * featuresIndex and itemIndex in featuresResponse and sends a favourite request for it.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.domain.model.FeaturesListingModelResponse
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.adapter.FeaturedHomeAdapter
import com.peldania.android.utils.Global
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeaturedClickListener(
    val homeFragment: HomeFragment,
    val featuresResponse: FeaturesListingModelResponse
) : FeaturedHomeAdapter.BtnClickListener {

    override fun onLikeClick(
        featuresIndex: Int,
        itemIndex: Int,
        item: SectionData,
        likebtn: View

    ) {
        if (likebtn.id == R.id.rootLayout) {
            val intent = Intent(homeFragment.activity, Addetails::class.java)
            intent.putExtra("data", item)
            intent.putExtra("myad", false)
            homeFragment.detailLauncher.launch(intent)

        }

        if (likebtn.id == R.id.likebtn) {
            val feature = featuresResponse.data?.get(featuresIndex)
            val section = feature?.section_data?.get(itemIndex)
            section?.name
            // Starts the like-response collector only when none is active. It runs in the
            // fragment's lifecycleScope, not the view's, so it outlives a recreated view.
            if (homeFragment.likeClicksJob?.isActive != true) {
                homeFragment.likeClicksJob = homeFragment.dataViewModel.manageLike.onEach(homeFragment.collectLikeClicks())
                    .launchIn(homeFragment.lifecycleScope)
            }

            val loadingDialog = Global.loadingDialog

            // Without a completed login, only the login dialog appears. The indices must resolve
            // to a section, or the !! on its id throws.
            if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                homeFragment.dataViewModel.getMANAGEFAVOURITE(section?.id!!)

            } else {
                Global.showLoginDialog(homeFragment.context!!)
            }
        }
    }

}
