/*
 * Entry activity that keeps the system splash on screen while it picks the first real screen. A
 * launch with a link opens product details or a seller profile from the path's last two segments.
 * A plain launch picks Home, Login or Intro from stored flags and fetches app settings. The splash
 * has no layout of its own and stays visible until finish() runs.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.ApplicationClass
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.seller.SellerProfile
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SplashScreen : Hilt_SplashScreen() {

    lateinit var dataViewModel: ItemDataViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash library needs this call before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
        // The condition is always true, so the splash only goes away when this activity finishes.
        splashScreen.setKeepOnScreenCondition { true }


        if (intent.data != null) {
            val appLinkData = intent.data
            if (appLinkData != null) {
                try {
                    val segments = appLinkData.pathSegments
                    // Only the last two segments are read: "/product-details/abc" gives type
                    // "product-details" and id "abc", and "/x/seller/42" gives type "seller" and
                    // id "42".
                    if (segments.size > 0) {
                        if (segments.size > 1) {
                            val type = segments[segments.size - 2]
                            // "product-details" is matched ignoring case, while "seller" below
                            // must match exactly.
                            if (type.equals("product-details", ignoreCase = true)) {
                                val id = segments[segments.size - 1]
                                Log.i("deeplinkClick","welcomeactivyt"+id)
                                val intent = Intent(this@SplashScreen, Addetails::class.java)
                                intent.putExtra("slug",id)
                                startActivity(intent)
                            }
                            else if (type.equals("seller")) {
                                val id = segments[segments.size - 1]
                                Log.i("deeplinkClick","welcomeactivyt"+id)
                                val intent = Intent(this@SplashScreen, SellerProfile::class.java)
                                // A non-numeric id makes toInt() throw; the catch below swallows
                                // it, so no screen opens and the splash still finishes.
                                intent.putExtra("userId",id.toInt())
                                startActivity(intent)
                            }

                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                // The link's screen, if any, takes the splash's place.
                finish()
            }

        }
        else{

            // loginCompleted wins over introseen; with neither flag set, the intro is shown.
            if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                startActivity(Intent(this, HomeScreen::class.java))
            } else if (ApplicationClass.tinyDB.getBoolean("introseen")) {
                startActivity(Intent(this, LoginScreen::class.java))
            } else {
                startActivity(Intent(this, IntroActivity::class.java))
            }


            // Settings are requested only on the non-link path. Success stores the payload's data
            // in Global.settingsData, and an error shows its message as a toast. The splash
            // finishes once the reply is in, since finishing cancels the request and its collection.
            dataViewModel.getSettings("")
            // Every emission reaches finish(), including states handled by the empty else branch,
            // so the first value of any kind closes the splash.
            dataViewModel.itemSettingSharedFlow.onEach {
                when (it) {
                    is ApiResponse.Success -> {
                        Global.settingsData = it.data.data
                    }

                    is ApiResponse.Error -> {
                        Global.showToast(this, it.message)
                    }

                    else -> {}
                }
                finish()
            }.launchIn(lifecycleScope)
        }



    }
}
