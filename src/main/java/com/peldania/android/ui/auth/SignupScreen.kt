/*
 * Collects an email and asks AuthViewModel to send a one-time code to it, then opens OtpScreen
 * once the server accepts. A text watcher only recolors the continue button. The continue button
 * checks the email, shows a loading dialog and starts the request. The reply arrives on
 * loginStateEmail, which is collected in lifecycleScope from onCreate. That collector dismisses
 * the dialog, then either navigates or shows the server's message.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivitySignupScreenBinding
import com.peldania.android.domain.requests.UserDataModel
import com.peldania.android.domain.viewmodel.AuthViewModel
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SignupScreen : Hilt_SignupScreen() {
    /**
     * Inflated at the start of onCreate, before any listener or collector that reads it is
     * attached.
     */
    lateinit var binding: ActivitySignupScreenBinding

    /**
     * Comes from ViewModelProvider, so the same instance and its loginStateEmail flow outlive a
     * configuration change of this activity.
     */
    lateinit var viewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignupScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the tint changes: one character such as "a" gives grey900, and two such as "ab"
            // give color_primary. The button can be tapped either way, because the click handler
            // does its own checks.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length > 1) {
                    binding.txtContinue.backgroundTintList =
                        ContextCompat.getColorStateList(this@SignupScreen, R.color.color_primary)
                } else {
                    binding.txtContinue.backgroundTintList =
                        ContextCompat.getColorStateList(this@SignupScreen, R.color.grey900)
                }
            }
        })

        // Terms, privacy and skip go through SignupClickListener: the pages come from the system
        // settings, and skipping stores loginCompleted=false and closes this screen.
        binding.txTerms.setOnClickListener(SignupClickListener(this, 0))
        binding.txtPrivacy.setOnClickListener(SignupClickListener(this, 1))
        binding.txtContinue.setOnClickListener {
            // Both checks return before the dialog or request, so bad input costs no network call.
            if (binding.edtEmail.text.toString().isEmpty()) {
                Global.showToast(this, "Enter email")
                return@setOnClickListener
            }

            if (!Global.isValidEmail(binding.edtEmail.text.toString())) {
                Global.showToast(this, "Enter email")
                return@setOnClickListener
            }

            // The dialog stays up until the collector below handles a Success or Error.
            Global.showLoadingDialog(this)

            val jsonObject = JsonObject()
            jsonObject.addProperty("email", binding.edtEmail.text.toString())
            // The result is not returned here; it is emitted on loginStateEmail and handled by the
            // collector below.
            viewModel.requestOTPEmail(jsonObject.get("email").asString, "login")
        }

        binding.txtSkip.setOnClickListener(SignupClickListener(this, 3))

        viewModel.loginStateEmail.onEach {
            // Any state other than Success or Error is ignored, so the dialog is left as it is.
            when (it) {
                is ApiResponse.Success -> {
                    val response = it.data
                    Global.dismissLoadingDialog()
                    // Only a body code of 200 counts as accepted; any other code shows the body's
                    // message instead.
                    if (response.code == 200) {
                        // The email is read from the field when the reply arrives, so text edited
                        // while waiting is what OtpScreen receives; the other fields are empty
                        // strings and 0.
                        val userDataModel = UserDataModel("", "",
                            binding.edtEmail.text.toString(), "", 0)
                        val intent = Intent(this@SignupScreen, OtpScreen::class.java)
                        // Sent under "object_key", the key the next screen must read it back with.
                        intent.putExtra("object_key", userDataModel)
                        startActivity(intent)
                    } else {
                        Global.showToast(this@SignupScreen, response.message)
                    }
                }

                is ApiResponse.Error -> {
                    Global.dismissLoadingDialog()
                    Global.dismissLoadingDialog()
                    // A null or empty error message shows no toast.
                    if (!it.message.isNullOrEmpty()) {
                        Global.showToast(this@SignupScreen, it.message)
                    }
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)
    }
}
