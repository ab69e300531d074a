/*
 * Runs a five-step verification flow in a ViewPager2 whose swiping is turned off. Steps change
 * only through saveInfoAndNext and goToPreviousPage, which move the current page by one. Two
 * pieces of state are shared: verificationInfo, which saveInfoAndNext replaces, and the userData
 * bundle, which every page gets as its arguments. The tab strip takes its titles from a list
 * matched to the pages by index.
 */
package com.peldania.android.ui.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.peldania.android.R
import com.peldania.android.domain.requests.UserVerificationInfo
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.auth.fragment.CaptureIdFragment
import com.peldania.android.ui.auth.fragment.CaptureIdPreviewFragment
import com.peldania.android.ui.auth.fragment.CaptureImageFragment
import com.peldania.android.ui.auth.fragment.UserInfoFragment
import com.peldania.android.ui.auth.fragment.VerificationFragment
import com.peldania.android.utils.VerifiactionSuccessDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserVerificationActivity : Hilt_UserVerificationActivity() {
    lateinit var viewPager: ViewPager2
    lateinit var userData: Bundle
    lateinit var fragments: List<Fragment>
    lateinit var itemViewModel: ItemDataViewModel
    /**
     * Starts as an empty UserVerificationInfo in onCreate and is replaced as a whole on each
     * saveInfoAndNext.
     */
    lateinit var verificationInfo: UserVerificationInfo

    lateinit var successDialog: VerifiactionSuccessDialog



    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, which here is the position. So
     * page 3 is looked up as "f3", and the pre-built list entry is used if no such tag exists. The
     * call does nothing unless that page is a CaptureIdFragment.
     */
    fun updateCaptureId(isFrontSide: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag("f${viewPager.currentItem}")
            ?: fragments[viewPager.currentItem]
        if (fragment is CaptureIdFragment) {
            fragment.startCamera(this@UserVerificationActivity, isFrontSide)
        }
    }

    /**
     * The info is stored before the page moves, so the next page can read it from this activity.
     */
    fun saveInfoAndNext(verificationInfo: UserVerificationInfo) {
        this.verificationInfo = verificationInfo
        viewPager.currentItem = viewPager.currentItem + 1
    }

    fun goToPreviousPage() {
        viewPager.currentItem = viewPager.currentItem - 1
    }


    // Back navigation is disabled while the verification steps are shown
    override fun onBackPressed() {

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_user_verification)
        itemViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
        successDialog = VerifiactionSuccessDialog(this)


        viewPager = findViewById(R.id.viewPager)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)

        verificationInfo = UserVerificationInfo()

        // Swipes are ignored, so the flow moves only through the methods above.
        viewPager.isUserInputEnabled = false

        userData = Bundle()

        // The order here sets each step's index: CaptureIdFragment is index 3, which
        // updateCaptureId relies on.
        fragments = listOf(
            UserInfoFragment(),
            VerificationFragment(),
            CaptureImageFragment(),
            CaptureIdFragment(),
            CaptureIdPreviewFragment()
        )


        // Index-aligned with fragments; both lists must keep five entries in the same order.
        val tabTitles = listOf("User Info", "Verification", "Capture Photo", "ID Proof", "ID Preview")


        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            // Hands back the pre-built instance instead of a new one. Every page gets the same
            // userData Bundle, so a value put there by one page can be read by the others.
            override fun createFragment(position: Int): Fragment {
                val fragment = fragments[position]
                fragment.arguments = userData
                return fragment
            }
        }


        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }



}
