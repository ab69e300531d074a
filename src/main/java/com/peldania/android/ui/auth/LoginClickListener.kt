/*
 * Routes each login screen click by its action number. The targets are guest entry to home, a
 * phone OTP request, signup, Google sign-in, or the terms or privacy page. OTP requests and Google
 * sign-in are only started here; their results come back through the screen's viewModel and
 * signInLauncher.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.view.View
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global
import com.peldania.android.utils.SettingsEnum
import com.peldania.android.utils.SnackBarUtil

// action selects which login screen control this listener serves.
class LoginClickListener(private val screen: LoginScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
           if (action == 0){
               // Guest entry saves loginCompleted as false, then opens HomeScreen and finishes the
               // login screen.
               ApplicationClass.tinyDB.putBoolean2("loginCompleted", false)
               screen.startActivity(Intent(screen, HomeScreen::class.java))
               screen.finish()
           }
          else if (action == 1){
               // Accepts exactly ten digits starting with 6 to 9: 9876543210 passes, but
               // 5876543210 or a nine-digit entry fails. The country code is sent separately from
               // screen.countryCode.
               if (Regex("^[6-9]\\d{9}$").matches(screen.binding.phoneEmailInput.text.toString())) {
                   Global.showLoadingDialog(screen)
                   screen.viewModel.requestOTP(screen.countryCode, screen.binding.phoneEmailInput.text.toString())
               } else {
                   screen.hideKeyboard()
                   SnackBarUtil.showSnackBar(
                       screen.findViewById(android.R.id.content),
                       screen.getString(R.string.invalid_phone_number)
                   )
               }
           }
           else if (action == 2){
               screen.startActivity(Intent(screen, SignupScreen::class.java))
           }
           else if (action == 3){
               val signInIntent = screen.googleSignInClient.signInIntent
               screen.signInLauncher.launch(signInIntent)
           }
           else if (action == 4){
               Global.openHtmlContent(
                   screen,
                   SettingsEnum.terms_conditions.name, screen.resources.getString(R.string.termcondition)
               )
           }
           else {
               Global.openHtmlContent(
                   screen,
                   "privacy_policy", screen.resources.getString(R.string.privacy)
               )
           }
    }
}
