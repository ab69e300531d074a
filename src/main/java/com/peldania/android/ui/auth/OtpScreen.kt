/*
 * An activity for entering a one-time code, which is shown for an email or phone login described
 * by a UserDataModel passed in the starting intent. Four view-model flows are collected for the
 * activity's lifecycle. Both verification flows pass successful results to handleVerifyResponse,
 * which builds a SignInUpRequest and calls signInSignUp. That call's result arrives on
 * singSignupFlow, where a successful reply saves the user data, token, id and a login flag, then
 * opens HomeScreen and finishes this screen. A 60-second ResendTimer disables the resend text
 * until it ends, and onDestroy cancels it.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityOtpScreenBinding
import com.peldania.android.domain.model.Data
import com.peldania.android.domain.model.SignInSignUpResponse
import com.peldania.android.domain.model.VerifyResponse
import com.peldania.android.domain.requests.SignInUpRequest
import com.peldania.android.domain.requests.UserDataModel
import com.peldania.android.domain.viewmodel.AuthViewModel
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import com.peldania.android.utils.TinyDB
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class OtpScreen : Hilt_OtpScreen() {
    lateinit var binding: ActivityOtpScreenBinding
    lateinit var viewModel: AuthViewModel
    lateinit var userDataModel: UserDataModel;
    private lateinit var tinyDb: TinyDB
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Nullable so onDestroy can cancel whichever countdown is current; it is replaced each time a
     * new countdown starts.
     */
    private var resendTimer: ResendTimer? = null

    // Define a custom CountDownTimer subclass
    private class ResendTimer(private val screen: OtpScreen) : CountDownTimer(60000, 1000) {

        /**
         * Ticks about once a second for 60 seconds; integer division drops the remainder, so 59500
         * ms left shows "Resend OTP in 59s".
         */
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            val timeLeftFormatted = "Resend OTP in ${seconds}s"
            screen.binding.changeText.text = timeLeftFormatted
            screen.binding.changeText.setEnabled(false)
        }

        /**
         * Restores the resend label and re-enables the view so it can be tapped again.
         */
        override fun onFinish() {
            screen.binding.changeText.text = screen.resources.getString(R.string.resend)
            screen.binding.changeText.setEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and creates the binding; every later binding access depends on this
        // running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_screen)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class)

        // Get the intent that started this activity
        val intent = intent

        // Retrieve the User object from the intent
        userDataModel = intent.getParcelableExtra<Parcelable>("object_key")!! as UserDataModel

        // A value of 0 means email login, and any other value takes the phone path; the
        // change/resend text is hidden for email.
        if (userDataModel.isMobileLogin == 0) {
            binding.changeText.visibility = View.GONE
            binding.signInTitle.text = getString(R.string.singinwithEmail)
        } else {
            binding.changeText.visibility = View.VISIBLE
            binding.signInTitle.text = getString(R.string.singinwith)
        }

        if (userDataModel.isMobileLogin == 0){
            userDataModel.email
            // The email is shown only when it is non-empty; otherwise mobileText keeps its layout
            // text.
            if (userDataModel.email != null && userDataModel.email.isNullOrEmpty()==false){
                binding.mobileText.text = userDataModel.email
            }
        }else{
            // Access and use the User object
            userDataModel.mobile
            if (userDataModel.mobile != null && userDataModel.mobile.isNullOrEmpty()==false){
                // The countdown starts immediately only for a phone login with a non-empty number.
                resendTimer = ResendTimer(this)
                resendTimer?.start()
                // Shown as country code and number separated by one space.
                var phno = "${userDataModel.countryCode} ${userDataModel.mobile}"
                binding.mobileText.text = phno
            }
        }

        // Each view gets the same listener class with its own integer code: 0 here, 1 for
        // signInText and 2 for changeText below.
        binding.resendText.setOnClickListener(OtpClickListener(this, 0))
        binding.signInText.setOnClickListener(OtpClickListener(this, 1))

// Set up a callback for the back button press
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                resendTimer?.cancel()
            }
        }

// Add the callback to the onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The loading dialog is dismissed on every success, but a fresh countdown and the server
        // message appear only when the code is 200.
        viewModel.loginState.onEach { resource ->
            when (resource) {
                is ApiResponse.Success -> {
                    // Handle success scenario
                    var response = resource.data
                    Global.dismissLoadingDialog()
                    if (response.code == 200) {
                        resendTimer = ResendTimer(this)
                        resendTimer?.start()
                        if (response.message != null && response.message.isNullOrEmpty() == false) {
                            Global.showToast(this@OtpScreen, response.message!!)
                        }
                    }
                }
                is ApiResponse.Error -> {
                    // Handle error scenario
                    showError(resource.message)
                }
                else -> {
                }
            }
        }.launchIn(lifecycleScope)

        // Collection through lifecycleScope is cancelled when the activity is destroyed.
        viewModel.verifyState.onEach { resource ->
            when (resource) {
                is ApiResponse.Success -> {
                    // Handle success scenario
                    var response = resource.data
                    handleVerifyResponse(response)
                    // Process the successful response
                }

                is ApiResponse.Error -> {
                    // Handle error scenario
                    showError(resource.message)
                }
                else -> {
                }
            }
        }.launchIn(lifecycleScope)

        // Only a reply with error false and code 200 logs the user in; anything else shows the
        // server message in a snackbar.
        viewModel.singSignupFlow.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val signInResponse: SignInSignUpResponse = response.data
                    // Handle success scenario
                    Global.dismissLoadingDialog()
                    var responseDataModel = Data()
                    if (signInResponse.error == false && signInResponse.code == 200) {
                        responseDataModel = signInResponse.data
                        // tinyDb is first assigned here, so it must not be read on any path before
                        // a successful sign-in.
                        tinyDb = TinyDB(this)
                        Global.userData = responseDataModel
                        // The user model goes into the application-wide store, while the token, id
                        // and flag go into this screen's TinyDB instance.
                        ApplicationClass.tinyDB.putString2(
                            "usermodel",
                            Global.toJson2(responseDataModel as Data)
                        )
                        // Throws if the server sends a null token.
                        tinyDb.putString2("token", signInResponse.token!!)
                        signInResponse.token
                        // The id passes through its text form, so 42 becomes "42" and then 42;
                        // text that is not an integer throws NumberFormatException.
                        tinyDb.prefs.edit().putInt("userid", signInResponse.data.id.toString().toInt()).apply()
                        tinyDb.putBoolean2("loginCompleted", true)
                        // The "intetype" extra set to "reloadUI" goes to HomeScreen; finish
                        // removes this screen from the back stack.
                        val intent = Intent(
                            this,
                            HomeScreen::class.java
                        ).putExtra("intetype", "reloadUI")
                        startActivity(intent)
                        finish()
                    } else {
                        SnackBarUtil.showSnackBar(
                            findViewById(android.R.id.content),
                            signInResponse.message
                        )
                    }
                }
                is ApiResponse.Error -> {
                    // Handle error scenario
                    showError(response.message)
                    // Show error message
                }
                else -> {
                }
            }
        }.launchIn(lifecycleScope)

       viewModel.verifyEmailOTP.onEach { resource ->
           when (resource) {
               is ApiResponse.Success -> {
                   // Handle success scenario
                   var response = resource.data
                   handleVerifyResponse(response)
                   // Process the successful response
               }

               is ApiResponse.Error -> {
                   // Handle error scenario
                   showError(resource.message)
               }
               else -> {
               }
           }
       }.launchIn(lifecycleScope)



        binding.changeText.setOnClickListener(OtpClickListener(this, 2))
        // OR-ing the flag keeps the existing paint flags and adds underlining.
        binding.changeText.setPaintFlags(binding.changeText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

    }

    /**
     * The extension function has OtpScreen as its receiver, so it reads userDataModel and
     * viewModel and uses the activity as its Context.
     */
    companion object {

        // Function to handle the verification response
        private fun OtpScreen.handleVerifyResponse(data: VerifyResponse) {
            if (data.code == 200) {
                // A prefix plus the current epoch milliseconds, so each call produces a different
                // value.
                val identifier = "msg91_${System.currentTimeMillis()}"
                 // Only value 1 fills the phone fields and only 0 fills the email fields; a value
                 // of 2 sends type "phone" with both mobile and email empty, and a null field
                 // becomes the text "null" through toString.
                 val mobile = if(userDataModel.isMobileLogin == 1) userDataModel.mobile.toString() else ""
                 val loginType = if(userDataModel.isMobileLogin == 0) "email" else "phone"
                 val platform_name = "android"
                 val firebaseToken = Global.getDeviceToken(this)
                 val countryCode = if(userDataModel.isMobileLogin == 1) userDataModel.countryCode.toString() else ""
                 val email = if(userDataModel.isMobileLogin == 0) userDataModel.email.toString() else ""
                 val name = ""
                 val checkReferCode = false
                 val referralCode = ""
                 val deviceId = Global.getAndroidId(this)
                 val deviceName = Global.getDeviceName()
                 // The temporary token from verification is passed on, which links the sign-in
                 // request to the verified code.
                 val TempToken =  data.data.temp_token_
                 var signInSignUpRequest = SignInUpRequest(mobile = mobile,
                     firebaseId = identifier,
                     type = loginType,
                     platformType = platform_name,
                     fcmId = firebaseToken,
                     countryCode = countryCode,
                     email = email,
                     name = name,
                     isSocial = false,
                     socialId = "",
                     deviceId = deviceId,
                     deviceModel = deviceName,
                     temp_token_ = TempToken)
                 // The result of this request is handled by the singSignupFlow collector in
                 // onCreate.
                 viewModel.signInSignUp(signInSignUpRequest)
             } else {
                // On a non-200 code the server message is toasted and the loading dialog is
                // closed.
                Global.showToast(this, data.message)
                 Global.dismissLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to the binding after the activity is gone.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroy()
    }

    /**
     * The dialog is always dismissed, but a toast appears only for a non-null, non-empty message.
     */
    fun showError(message:String?){
        Global.dismissLoadingDialog()
        if (message != null && message.isNullOrEmpty()==false){
            Global.showToast(this, message)
         }
    }

}
