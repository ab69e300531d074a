/*
 * Handles the OTP screen's controls: verifying the entered code, closing the screen, and asking
 * for a new code. Verify and resend show the loading dialog before calling the view model.
 */
package com.peldania.android.ui.auth

import android.view.View
import com.peldania.android.utils.Global

class OtpClickListener(private val screen: OtpScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
           if (action == 0){
               // Codes of two characters or fewer are silently ignored; the length is taken before
               // trimming.
               if (screen.binding.otpInput.text!!.length > 2) {
                   val otpValue = screen.binding.otpInput.text.toString().trim()
                   Global.showLoadingDialog(screen)
                   val model = screen.userDataModel

                   // When isMobileLogin is 0, the code is verified against the email with purpose
                   // "login". Any other value uses the country code and mobile number.
                   if (model.isMobileLogin == 0) screen.viewModel.verifyEmailRequestOTP(
                       model.email!!,
                       otpValue,
                       "login"
                   ) else screen.viewModel.verifyRequestOTP(
                       model.countryCode!!,
                       model.mobile!!,
                       otpValue
                   )
               }
           }
           else if (action == 1){
               screen.finish()
           }
           else{
               Global.showLoadingDialog(screen)
               val umodel = screen.userDataModel
               screen.viewModel.requestOTP(umodel.countryCode!!, umodel.mobile!!)
           }
    }
}
