/*
 * Dispatches the signup screen's clicks by action. Actions 0 and 1 open the terms and privacy
 * pages. Action 2 checks the email and requests an email OTP with purpose "login". Any other value
 * continues as a guest to HomeScreen.
 */
package com.peldania.android.ui.auth

import android.content.Intent
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.utils.Global
import com.peldania.android.utils.SettingsEnum
import com.peldania.android.utils.SnackBarUtil

class SignupClickListener(private val screen: SignupScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0){
            Global.openHtmlContent(
                screen,
                SettingsEnum.terms_conditions.name,
                screen.resources.getString(R.string.termcondition)
            )
        }
        else if (action == 1){
            Global.openHtmlContent(
                screen,
                "privacy_policy",
                screen.resources.getString(R.string.privacy)
            )
        }
        else if (action == 2){
            val email = screen.binding.edtEmail.text.toString()
            // Patterns.EMAIL_ADDRESS checks the raw, untrimmed text, and that same text is sent to
            // requestOTPEmail after the loading dialog appears.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Global.showLoadingDialog(screen)

                screen. viewModel.requestOTPEmail(
                    screen.binding.edtEmail.text.toString(),
                    "login"
                )
            } else {
                // An invalid address first hides the keyboard, falling back to a fresh View's
                // token when nothing has focus, and then shows the invalid_email snackbar.
                val imm =
                    screen.getSystemService(
                        AppCompatActivity.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                imm.hideSoftInputFromWindow((screen.currentFocus
                    ?: View(screen)).windowToken, 0)
                SnackBarUtil.showSnackBar(
                    screen.findViewById(android.R.id.content),
                    screen.getString(R.string.invalid_email)
                )
            }
        }
        else{
            // Guest entry matches the login screen's: loginCompleted is saved as false, HomeScreen
            // opens, and this screen finishes.
            ApplicationClass.tinyDB.putBoolean2("loginCompleted", false)
            screen.startActivity(Intent(screen, HomeScreen::class.java))
            screen.finish()
        }
    }
}
