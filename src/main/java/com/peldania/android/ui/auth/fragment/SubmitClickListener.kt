/*
 * Validates a user-details form on click and, if every field passes, copies the trimmed values
 * into the hosting verification activity's record and asks it to save and move on. A local check
 * marks each empty text field with an error background and message, so all failures show at once.
 * The email is then matched against the platform email pattern. Inputs arrive as Ref.ObjectRef
 * holders, so each click reads whichever EditText a holder points at.
 */
package com.peldania.android.ui.auth.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.peldania.android.R
import com.peldania.android.ui.auth.UserVerificationActivity
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref

class SubmitClickListener(
    private val fragment: UserInfoFragment,
    private val fullName: Ref.ObjectRef<EditText>,
    private val etBusinessName: Ref.ObjectRef<EditText>,
    private val etAddress: Ref.ObjectRef<EditText>,
    private val etPhone: Ref.ObjectRef<EditText>,
    private val etEmail: Ref.ObjectRef<EditText>
): View.OnClickListener{
    override fun onClick(v: View?) {
        var result = true
        // result is captured from onClick and only ever set to false, so this returns true only
        // when none of the four checks failed; with an empty address and phone, both fields are
        // marked and false is returned.
        fun isValid(): Boolean{
            if (!UserInfoFragment.hasText(fullName.element)){
                fullName.element.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edittext_background_error)
                fullName.element.error = "Please enter name"
                result=false
            }
            if (!UserInfoFragment.hasText(etBusinessName.element)){
                etBusinessName.element.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edittext_background_error)
                etBusinessName.element.error = "Please enter business name"
                result=false
            }
            if (!UserInfoFragment.hasText(etAddress.element)) {
                etAddress.element.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edittext_background_error)
                etAddress.element.error = "Please enter address"
                result = false
            }
            if (!UserInfoFragment.hasText(etPhone.element)){
                etPhone.element.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edittext_background_error)
                etPhone.element.error = "Please enter phone number."
                result = false
            }

            return result
        }

        // All fields are checked before the email so each one shows its error
        val fieldsValid = isValid()

        val loadingDialog = Global.loadingDialog

        val email = etEmail.element.text.toString()
        // This check runs even when other fields failed, and its early return ends the click
        // whatever fieldsValid holds, so a bad email alone blocks submission.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.element.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edittext_background_error)
            etEmail.element.error = "Please valid email-Id."
            return
        }

        // Reached only with a matching email, so submission needs both the four text fields and
        // the email to pass.
        if (fieldsValid){
            val bundle = Bundle().apply {
                putString("fullName", fullName.element.text.toString())
                putString("businessName", etBusinessName.element.text.toString())
                putString("address", etAddress.element.text.toString())
                putString("phone", etPhone.element.text.toString())
                putString("email", etEmail.element.text.toString())
            }

            // requireActivity throws if the fragment is detached, and the cast throws if the host
            // is not a UserVerificationActivity.
            val activity = fragment.requireActivity() as UserVerificationActivity
            // The !! throws if the activity has no verificationInfo yet, so that record must exist
            // before this click.
            val user = activity.verificationInfo!!
            // Values are trimmed before storing, so "  Ann " is saved as "Ann"; the updated record
            // is then handed to saveInfoAndNext on the host activity.
            user.fullName = fullName.element.text.toString().trim()
            user.businessName = etBusinessName.element.text.toString().trim()
            user.address = etAddress.element.text.toString().trim()
            user.phone = etPhone.element.text.toString().trim()
            user.email = etEmail.element.text.toString().trim()

            (fragment.activity as? UserVerificationActivity)?.saveInfoAndNext(user)


        }
    }

}
