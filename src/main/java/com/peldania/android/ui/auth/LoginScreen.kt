/*
 * Login screen that starts Google sign-in and sends its result through the view model. A
 * successful Google account result becomes a Firebase credential. The Firebase completion listener
 * then calls completeGoogleSignIn, which posts the account to AuthViewModel.signInSignUp. onCreate
 * collects two view-model flows for as long as the activity lives. On code 200, loginState opens
 * OtpScreen with the typed input, and singSignupFlow stores the user, token and id before opening
 * HomeScreen. A text watcher tracks whether the input looks like a phone number, which sets the
 * flag sent to OtpScreen.
 */
package com.peldania.android.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityLoginScreenBinding
import com.peldania.android.domain.model.Data
import com.peldania.android.domain.requests.UserDataModel
import com.peldania.android.domain.viewmodel.AuthViewModel
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import com.peldania.android.utils.TinyDB
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LoginScreen : Hilt_LoginScreen() {
    /**
     * Assigned in onCreate and read by completeGoogleSignIn. It must exist before any sign-in
     * result arrives.
     */
    lateinit var viewModel            : AuthViewModel
    lateinit var binding              : ActivityLoginScreenBinding
    /**
     * Created only in the successful sign-up branch. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tinyDb               : TinyDB
    lateinit var googleSignInClient   : GoogleSignInClient
    /**
     * After a successful Firebase sign-in this holds the Firebase uid, or an empty string if there
     * is no current user.
     */
    var phoneNumber          : String = ""
    var email                : String = ""
    var displayName          : String = ""
    var googleId             : String = ""
    /**
     * Becomes 1 or 0 in the UserDataModel passed to OtpScreen.
     */
    var phoneEdited          : Boolean= false
    /**
     * Passed as the first argument of UserDataModel.
     */
    val countryCode                   = "+91"

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Result codes other than RESULT_OK are ignored.
     */
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                Log.d("firebaseAuthWithGoogle ","Email: "+account.email)
                // A null email, name or id throws here. The catch then skips the Firebase step,
                // but fields set before the throw keep their new values.
                email       =   account.email   !!
                displayName =   account.displayName     !!
                googleId    =   account.id              !!
                // The id token exists only because onCreate requested it with the web client id. A
                // null token ends in the catch.
                val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
                // Because the listener is scoped to this activity, it is dropped if the activity
                // stops before Firebase completes.
                FirebaseAuth.getInstance().signInWithCredential(credential)
                    .addOnCompleteListener(this, GoogleSignInCompleteListener(this))
            } catch (e: Exception) {
                // A failure is only logged, and the user sees no message.
                Log.e("GOOGLE_SIGNIN", "Failed", e)
            }
        }
    }
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new unattached View supplies the window token.
        val view = currentFocus ?: View(this)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_screen)
        viewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        // requestIdToken is what makes account.idToken available for the Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Each clickable view gets a LoginClickListener with its own integer index.
        binding.skipText.setOnClickListener(LoginClickListener(this,0))
        binding.termsText.setOnClickListener(LoginClickListener(this,1))
        binding.signInButton.setOnClickListener(LoginClickListener(this,2))
        binding.phoneEmailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {/*-----Tint the button with the primary color while a phone number is typed, grey otherwise-----*/
                // Reads the trimmed field text, while the length check below uses the untrimmed s.
                // For example, "98" gives the primary tint and sets phoneEdited to true. "9"
                // changes nothing, so the previous tint and flag remain. "a9" or an empty field
                // turns the button grey and clears the flag.
                val isTextEntered = binding.phoneEmailInput.text.toString().trim()
                if(isTextEntered.isNotEmpty() && isTextEntered[0].isDigit()) {
                    if (s!!.length > 1) {
                        val states = ContextCompat.getColorStateList(this@LoginScreen, R.color.color_primary)
                        binding.termsText.backgroundTintList = states
                        if(!phoneEdited) phoneEdited    =   true
                    }
                }
                else{ val states = ContextCompat.getColorStateList(this@LoginScreen, R.color.grey900)
                    binding.termsText.backgroundTintList = states
                    phoneEdited     =   false
                }
            }
        })
        binding.signEmailButton.setOnClickListener(LoginClickListener(this,3));
        binding.continueText.setOnClickListener(LoginClickListener(this,4))
        binding.privacyText.setOnClickListener(LoginClickListener(this,5))
        // The expression is evaluated and its value is discarded.
        Global.loadingDialog
        val token : String = ApplicationClass.tinyDB.getString("firebaseToken")
        // onEach with launchIn(lifecycleScope) collects each emission on the activity's scope
        // until it is destroyed.
        viewModel.loginState.onEach { state ->
            when (state) {
                is ApiResponse.Success -> {
                    val response    = state.data
                    response.code
                    Global.dismissLoadingDialog()
                    // Only code 200 opens OtpScreen. The raw input text fills two UserDataModel
                    // fields. Any other code shows the response message as a toast.
                    if (response.code == 200) {
                        val model   =   UserDataModel(countryCode,"",binding.phoneEmailInput.text.toString(),binding.phoneEmailInput.text.toString(),if (phoneEdited) 1 else 0)
                        val intent  =   Intent(this@LoginScreen,OtpScreen::class.java).putExtra("object_key",model)
                        startActivity(intent)
                    } else { Global.showToast(this@LoginScreen, response.message) }
                }
                is ApiResponse.Error -> {
                    val errorMessage = state.message
                    Global.dismissLoadingDialog()
                    // Null or empty error messages dismiss the dialog silently.
                    if (!errorMessage.isNullOrEmpty()){
                        Global.showToast(this@LoginScreen, errorMessage)
                    }
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)

        // Receives the result of the request sent by completeGoogleSignIn.
        viewModel.singSignupFlow.onEach { state ->
            when (state) {
                is ApiResponse.Success -> {
                    val response    =   state.data
                    Global.dismissLoadingDialog()

                    // Success requires both error to be false and code to be 200. Otherwise the
                    // message appears in a snackbar on the content view.
                    if (!response.error && response.code ==200) {
                        val token = response.token
                        var userModel = Data()
                        userModel =   response.data!!
                        tinyDb = TinyDB(this@LoginScreen)
                        Global.userData = userModel
                        // The user is stored as JSON through the application-wide TinyDB. The
                        // token, user id and completion flag go through the local instance.
                        ApplicationClass.tinyDB.putString2("usermodel", Global.toJson2(userModel))
                        tinyDb.putString2("token",token!!)
                        val id  = response.data.id
                        // The user id is written straight to prefs with apply(), which saves
                        // asynchronously.
                        tinyDb.prefs.edit().putInt("userid",id!!).apply()
                        tinyDb.putBoolean2("loginCompleted",true)
                        // HomeScreen receives intetype set to reloadUI. finish() removes the login
                        // screen from the back stack.
                        startActivity(Intent(this@LoginScreen, HomeScreen::class.java).putExtra("intetype","reloadUI"))
                        finish()
                    } else {
                        // The keyboard is hidden before the snackbar is shown on the root content
                        // view.
                        hideKeyboard()
                        val rootView = findViewById<View>(android.R.id.content)
                        SnackBarUtil.showSnackBar(rootView, response.message)
                    }
                }
                is ApiResponse.Error -> {
                    val errorMessage = state.message
                    Global.dismissLoadingDialog()
                    if (!errorMessage.isNullOrEmpty()){
                        Global.showToast(this@LoginScreen, errorMessage)
                    }
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }
}
