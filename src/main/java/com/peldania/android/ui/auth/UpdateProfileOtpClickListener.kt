/*
 * Sends an OTP typed into a dialog to the host's authViewModel, then closes the dialog. The phone
 * path passes countryCodePrefix and the trimmed phone field. The email path passes the email field
 * untrimmed, with the "update" marker.
 */
package com.peldania.android.ui.auth

import android.app.Dialog
import android.view.View
import android.widget.EditText

internal class UpdateProfileOtpClickListener(
    private val otpInput: EditText,
    private val profile: UpdateProfile,
    private val isMobileVerification: Boolean,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(vw: View) {
        val otp: String = otpInput.text.toString().trim()
        // Input under four characters after trimming sets an error and keeps the dialog open;
        // longer input passes the check.
        if (otp.isEmpty() || otp.length < 4) {
            otpInput.error = "Enter valid 4-digit OTP"
            return
        }
        if (isMobileVerification) {
            val phone: String = profile.binding.phoneField.text.toString().trim()
            profile.authViewModel.verifyMobileRequestOTP(profile.countryCodePrefix, phone, otp)
        } else {
            profile.authViewModel.verifyEmailRequestOTP(
                profile.binding.emailField.text.toString(),
                otp,
                "update"
            )
        }
        dialog.dismiss()
    }
}
