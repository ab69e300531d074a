/*
 * Runs a three-page onboarding carousel drawn edge to edge with the system bars hidden. onCreate
 * builds the page list, gives it to OnboardingAdapter on a ViewPager2 and ties a TabLayout to the
 * pager so each page gets an indicator tab. The skip text calls openLoginScreen, while the next
 * and get-started buttons receive listener objects built with this activity. openLoginScreen saves
 * an intro-seen flag, opens LoginScreen and finishes this activity.
 */
package com.peldania.android.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2

import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.domain.model.OnboardingItem
import com.peldania.android.ui.home.adapter.OnboardingAdapter
import com.peldania.android.utils.BottomCurveView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class IntroActivity : AppCompatActivity() {

    /**
     * These views are lateinit and assigned in onCreate after setContentView; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager2
    lateinit var nextBtn: ImageButton
    lateinit var getStartedButton: Button
    lateinit var tabLayout: TabLayout
    lateinit var skipText: TextView
    lateinit var relViewlayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        // Lets content draw behind the status and navigation bars, so the hidden bars leave no
        // reserved gap.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)

        // Hide the system bars
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // Hidden bars reappear briefly when the user swipes from a screen edge, then hide again.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        val items = listOf(
            OnboardingItem(R.drawable.onbo_a, "Click Photo", "Take a photo of the product you\n want to let go of."),
            OnboardingItem(R.drawable.onbo_b, "Publish your ad", "Enter a description, price and \ncategory of your ad."),
            OnboardingItem(R.drawable.onbo_c, "Get money", "Now relax and enjoy the money you made \non the product you let go of.")
        )

        // The curve view is added in code to the inflated container, so this must come after
        // setContentView.
        relViewlayout = findViewById(R.id.curvedContainer)
        val curveView = BottomCurveView(this)
        relViewlayout.addView(curveView)


        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.dotsIndicator)
        nextBtn = findViewById(R.id.nextCircleButton)
        skipText = findViewById(R.id.skipText)
        getStartedButton = findViewById(R.id.getStartedButton)

        val adapter = OnboardingAdapter(items)
        viewPager.adapter = adapter

        // attach() requires the pager to already have its adapter, so it must stay after the
        // adapter assignment; the empty tab callback leaves every tab unlabelled.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()

        // Next button -> move to next page
        nextBtn.setOnClickListener {
            if (viewPager.currentItem < items.lastIndex) {
                viewPager.currentItem += 1
            } else {
                openLoginScreen()
            }
        }

        // Skip text -> go directly to login
        skipText.setOnClickListener {
            openLoginScreen()
        }

        nextBtn.setOnClickListener(IntroNextClickListener(this, items, 0))

        getStartedButton.setOnClickListener(IntroSkipClickListener(this, 0))


        // Both buttons stay visible on every page
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == items.lastIndex) {
                    getStartedButton.visibility = View.VISIBLE
                    nextBtn.visibility = View.VISIBLE
                } else {
                    getStartedButton.visibility = View.VISIBLE
                    nextBtn.visibility = View.VISIBLE
                }
            }
        })
    }

    fun openLoginScreen() {
        com.peldania.android.utils.Global.loadingDialog
        // Stores true under the key introseen in the app-wide tinyDB before the login screen
        // opens.
        ApplicationClass.tinyDB.putBoolean2("introseen", true)
        startActivity(android.content.Intent(this, LoginScreen::class.java))
        // Finishing removes the intro from the back stack, so Back on the login screen does not
        // return here.
        finish()
    }
}
