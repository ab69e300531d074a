/*
 * Handles the profile editing screen's controls by action number: picking a photo source, closing,
 * validating and saving the profile, and requesting phone or email OTPs. Saving runs every check
 * before deciding, so all failing fields are marked in one click. Only a fully valid form builds
 * an UpdateProfileRequest and hands it, with the chosen photo, to the auth view model. Both
 * mobileVerified and emailVerified on the activity must be true for saving to pass.
 */
package com.peldania.android.ui.auth

import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.domain.requests.UpdateProfileRequest
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class UpdateProfileClickListener (private val activity: UpdateProfile, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0){
            val title = activity.resources.getString(R.string.loginIsRequiredForAccessingThisFeature)
            val message = activity.resources.getString(R.string.tapOnLoginToAuthorize)
            val positiveText = activity.resources.getString(R.string.loginNow)

            // Action 0 shows a bottom sheet with camera and gallery options. Each option gets a
            // ProfilePhotoOptionClickListener that holds the dialog, the activity and its own
            // index: 0 for camera, 1 for gallery.
            val bottomSheetDialog = BottomSheetDialog(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_imagepicker, null)
            val txtCamera = view.findViewById<TextView>(R.id.txtCamera)
            val txtGallery = view.findViewById<TextView>(R.id.txtGallery)
            txtCamera.setOnClickListener(ProfilePhotoOptionClickListener(bottomSheetDialog, activity, 0))
            txtGallery.setOnClickListener(ProfilePhotoOptionClickListener(bottomSheetDialog, activity, 1))
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        }
        else if (action == 1){
            activity.finish()
        }
        else if (action == 2){
            // valid starts true, and each failed check only clears it without returning early, so
            // every failing field shows its error at once.
            var valid = true

            // A blank name gets the error background and reveals nameErrorLabel. Email and phone
            // below follow the same pattern, with the phone check revealing mobileLayout.
            if (activity.binding.nameField.text.toString().trim().isEmpty()) {
                activity.binding.nameField.setBackgroundResource(R.drawable.edittext_background_error)
                activity.binding.nameErrorLabel.visibility = View.VISIBLE
                valid = false
            }

            // Exact, case-sensitive match on the trimmed name.
            if (activity.binding.nameField.text.toString().trim().equals("Guest User")) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.please_update_valid_name),
                    Toast.LENGTH_SHORT
                ).show()
                valid = false
            }

            // Allows only letters, digits and spaces, checked on the untrimmed text. An empty
            // string matches, so an empty name fails only through the blank check above. For
            // example, "Ann Lee" passes, while "Ann-Lee" sets the field error.
            if (!Regex("^[a-zA-Z0-9 ]*$")
                    .matches(activity.binding.nameField.text.toString())
            ) {
                activity.binding.nameField.error = activity.getString(R.string.special_characters_are_not_allowed)
                valid = false
            }


            if (activity.binding.emailField.text.toString().trim().isEmpty()) {
                activity.binding.emailField.setBackgroundResource(R.drawable.edittext_background_error)
                activity.binding.emailErrorLabel.visibility = View.VISIBLE
                valid = false
            }

            if (activity.binding.phoneField.text.toString().trim().isEmpty()) {
                activity.binding.phoneField.setBackgroundResource(R.drawable.edittext_background_error)
                activity.binding.mobileLayout.visibility = View.VISIBLE
                valid = false
            }
            // These flags are checked even when every field is filled, and each failure shows its
            // own toast.
            if (!activity.mobileVerified) {
                Global.showToast(activity, "Mobile Verification Required")
                valid = false
            }
            if (!activity.emailVerified) {
                Global.showToast(activity, "Email Verification Required")
                valid = false
            }

            if (valid) {
                // Arguments are name, email, address, the stored firebaseToken, notifications as
                // "1" or "0", phone, country code prefix, and showPersonalDetails as 1 or 0. Text
                // values are trimmed.
                val userData = UpdateProfileRequest(
                    activity.binding.nameField.text.toString().trim(),
                    activity.binding.emailField.text.toString().trim(),
                    activity.binding.addressField.text.toString().trim(),
                    ApplicationClass.tinyDB.getString("firebaseToken"),
                    if (activity.notificationsEnabled) "1" else "0",
                    activity.binding.phoneField.text.toString().trim(),
                    activity.countryCodePrefix,
                    if (activity.showPersonalDetails) 1 else 0
                )
                // photoUri is read from the activity at save time, and the loading dialog is shown
                // before the view model call.
                val photoUri = activity.photoUri
                Global.showLoadingDialog(activity)
                activity. authViewModel.updateProfile(activity, userData, photoUri)
            }
        }
        else if (action == 3){
            // Action 3 calls requestOtp with true; the email branch below calls it with false, but
            // only after the address validates.
            activity.requestOtp(true)
        }
        else{
            // The email is checked trimmed here, as saving trims it; the field keeps the trimmed
            // address, so the OTP is asked for and checked against it.
            val email = activity.binding.emailField.text.toString().trim()
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                activity.binding.emailField.setText(email)
                activity.requestOtp(false)
            } else {
                // For an invalid address, requestOtp is not called. The keyboard is hidden, using
                // a fresh View's token when nothing has focus, and the invalid_email snackbar is
                // shown.
                val imm =
                    activity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    (activity.currentFocus ?: View(activity)).windowToken,
                    0
                )
                SnackBarUtil.showSnackBar(
                    activity.findViewById(android.R.id.content),
                    activity.getString(R.string.invalid_email)
                )
            }
        }

    }
}
