/*
 * Activity where the user edits their profile: photo, name, email, phone, address, and the
 * notification and contact-visibility switches. onCreate fills the views from the stored user,
 * wires text watchers and switches, and collects five AuthViewModel flows in lifecycleScope. A
 * photo comes from the camera launcher (after the permission launcher grants access) or the
 * gallery launcher, goes through startCrop into UCropActivity, and comes back in onActivityResult,
 * which compresses it into photoUri. Verification runs requestOtp, then the matching flow opens
 * showOtpDialog; the verify flows then lock the field and set the verified flag. A successful
 * updateProfile result saves the returned user, returns RESULT_OK with "reloadUI" and finishes.
 */
package com.peldania.android.ui.auth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityUpdateProfileBinding
import com.peldania.android.domain.model.Data
import com.peldania.android.domain.viewmodel.AuthViewModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.DialogDismissClickListener
import com.peldania.android.utils.Constants
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File

@AndroidEntryPoint
class UpdateProfile : Hilt_UpdateProfile() {
    /**
     * Assigned by DataBindingUtil in onCreate; any access before that throws, so nothing may touch
     * it from field initializers.
     */
    lateinit var binding: ActivityUpdateProfileBinding
    /**
     * Fetched from ViewModelProvider in onCreate, so it is scoped to this activity and outlives
     * configuration changes.
     */
    lateinit var authViewModel: AuthViewModel
    /**
     * Snapshot of the stored user taken once in onCreate; when it is null, the fields stay blank
     * and no field or switch listeners are attached.
     */
    var userData: Data? = null

    /**
     * Both start from the stored user's 0/1 flags and then follow the two switches through their
     * change listeners.
     */
    var notificationsEnabled: Boolean=false
    var showPersonalDetails: Boolean=false
    /**
     * Set to true when the stored user already has the value or when the matching verify flow
     * succeeds; nothing in this class sets them back to false.
     */
    var mobileVerified: Boolean=false
    var emailVerified: Boolean=false

    /**
     * Built once per instance by prefixing "+" to Constants.countryCode; for example, a code of 44
     * gives "+44". It is sent apart from the phone digits in requestOtp.
     */
    val countryCodePrefix = "+" + Constants.countryCode

    /**
     * Content URI that the camera writes into. launchCamera sets it before launching, because the
     * TakePicture callback only receives a success flag.
     */
    var capturedUri: Uri? = null
    /**
     * Compressed result of the last successful crop, and the image shown in profileImage. Only
     * onActivityResult assigns it.
     */
    var photoUri: Uri? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. A denial only shows a toast, and no capture takes place.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            launchCamera()
        } else {
            Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A true result means the camera wrote to capturedUri. The null check also sends the case
     * where launchCamera never ran to the failure toast.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success && capturedUri != null) {
            startCrop(capturedUri!!)
        } else {
            Toast.makeText(this, "Capture failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * GetContent returns null when the user backs out, and then nothing happens. The value
     * returned by saveCompressedImage is not used here, so cropping starts from the original
     * picked URI.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            Global.saveCompressedImage(this, it)
            startCrop(it)
        }
    }

    /**
     * Builds the UCropActivity intent by hand: input and output URIs plus a 1:1 aspect ratio,
     * merged with the toolbar and colour options. The output is always cacheDir/cropped_image.jpg,
     * so each crop overwrites the one before.
     */
    fun startCrop(sourceUri: Uri) {
        val destFile = File(cacheDir, "cropped_image.jpg")
        val destUri = destFile.toUri()

        val intent = Intent()
        val bundle = Bundle().apply {
            putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri)
            putParcelable(UCrop.EXTRA_OUTPUT_URI, destUri)
            putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
            putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f) // Square crop
        }
        val uCrop = Bundle().apply {
            putString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR, "Cropper")
            putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.parseColor("#FFA726"))
            putInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, Color.parseColor("#FFA726"))
            putInt(
                UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,
                ContextCompat.getColor(this@UpdateProfile, R.color.white)
            )
            putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, true)
            putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, false)

        }
        // UCropActivity reads both the URIs and the Options keys from the same intent extras, so
        // the two bundles are merged into one.
        bundle.putAll(uCrop)
        intent.setClass(this, UCropActivity::class.java)
        intent.putExtras(bundle);
        // The result comes back through onActivityResult under UCrop.REQUEST_CROP, not through a
        // registered launcher.
        @Suppress("DEPRECATION_ERROR")
        startActivityForResult(intent, UCrop.REQUEST_CROP)
    }

    /**
     * Each capture reuses cacheDir/captured_image.jpg. The authority packageName + ".provider"
     * must match a FileProvider declared in the manifest, otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    fun launchCamera() {
        val imageFile = File(cacheDir, "captured_image.jpg")
        // The parent is cacheDir; mkdirs makes sure it exists before the camera app writes the
        // file.
        imageFile.parentFile?.mkdirs()
        val uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            imageFile
        )
        capturedUri = uri
        cameraLauncher.launch(uri)
    }

    /**
     * Shows a full-screen OTP dialog that back presses and outside touches cannot dismiss. Only
     * imgCancel, through DialogDismissClickListener, or the submit listener can act on it. The
     * flow collectors pass otpImage as true after a mobile OTP request and false after an email
     * one, and the submit listener receives that flag together with the dialog.
     */
    fun showOtpDialog(context: UpdateProfile, otpImage: Boolean) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_otp)
        dialog.setCancelable(false)

        val edtOTP = dialog.findViewById<EditText>(R.id.otpEditText)
        val btnSubmit = dialog.findViewById<TextView>(R.id.submitBtn)
        val imgOtp = dialog.findViewById<ImageView>(R.id.otpImage)
        val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        imgCancel.setOnClickListener(DialogDismissClickListener(dialog, 1))

        btnSubmit.setOnClickListener(UpdateProfileOtpClickListener( edtOTP ,this,otpImage, dialog))

        // A transparent window background plus MATCH_PARENT sizing makes the layout's own
        // background fill the screen.
        dialog.window?.setBackgroundDrawable("#00000000".toColorInt().toDrawable())
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.show()
    }

    /**
     * Shows the loading dialog; the flow collectors below dismiss it when a Success arrives. For
     * mobile, the prefix and the raw field text go as separate arguments, for example "+44" and
     * "7700900123". For email, the field text goes with the purpose "update".
     */
    fun requestOtp(mobileOTP: Boolean) {
        Global.showLoadingDialog(this)
        if (mobileOTP) {
            val phone = binding.phoneField.text.toString()
            authViewModel.requestOTP(countryCodePrefix, phone)
        } else {
            authViewModel.requestOTPEmail(binding.emailField.text.toString(),"update")
        }
    }

    /**
     * Only crop results are handled. On RESULT_OK for REQUEST_CROP, the output URI is compressed
     * and then shown. The UCrop.RESULT_ERROR branch does not check requestCode, so any result
     * carrying that code shows the crop-error toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            val resultUri = data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
            val compressedUri = resultUri?.let {
                Global.saveCompressedImage(this,it)
            }
            runOnUiThread { photoUri = compressedUri!!; binding.profileImage.setImageURI(photoUri) }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = data!!.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
            Toast.makeText(this, "Crop error: ${cropError?.message}", Toast.LENGTH_SHORT).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding must exist before any view access below, so setContentView runs first.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_profile)

        var viewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

         var mobile = resources.getString(R.string.mobileVerify)
         // Underlines the whole label, from index 0 to length, with no span flags.
         var spannable=SpannableString(mobile)
         spannable.setSpan(UnderlineSpan(),0,spannable.length,0)
         binding.mobileVerifyLabel.setText(spannable)

         var email = resources.getString(R.string.emailVerify)
         var emailSpannable=SpannableString(email)
         emailSpannable.setSpan(UnderlineSpan(),0,emailSpannable.length,0)
        binding.emailVerifyLabel.setText(emailSpannable)

        // Prefers the in-memory user and falls back to the persisted copy. If both are null, the
        // whole block below is skipped.
        userData = Global.userData ?: Global.loadUserData()
        val data=userData
        if (data != null) {
            val requestManager=Glide.with(this)
            // Glide loads the profile URL into the image view and shows defaultprofileicon if the
            // load fails.
            var requestBuilder=requestManager.load(data.profile)
            val builder = requestBuilder.error(R.drawable.defaultprofileicon)
            builder.into(binding.profileImage)
            binding.nameField.setText(data.name.toString())
            // A missing or empty email leaves the field editable and shows the verify label. A
            // present email is filled in, counted as verified and locked against focus and
            // editing. The phone block below follows the same rule.
            if (data.email==null || data.email.toString().isEmpty()) {
                binding.emailVerifyLabel.visibility=View.VISIBLE
            }
            else{
                binding.emailField.setText(data.email.toString())
                emailVerified=true
                binding.emailField.isFocusable=false
                binding.emailField.isFocusableInTouchMode=false
                binding.emailField.isEnabled=false
                binding.emailVerifyLabel.visibility=View.GONE
            }
            if (data.mobile == null || data.mobile.toString().isEmpty()) {
                binding.mobileVerifyLabel.visibility=View.VISIBLE
            }
            else{
                binding.phoneField.setText(data.mobile.toString())
                mobileVerified=true
                binding.phoneField.isFocusable=false
                binding.phoneField.isFocusableInTouchMode=false
                binding.phoneField.isEnabled=false
                binding.mobileVerifyLabel.visibility=View.GONE
            }

            binding.addressField.setText(data.address)

            // Only the value 1 counts as true, so 0, 2 or any other value turns the flag off.
            showPersonalDetails=data.show_personal_details==1

            notificationsEnabled=data.notification == 1
            // The switch is set before its listener is attached further down, so this does not
            // fire that listener; that is why the label text is set here by hand.
            binding.notificationSwitch.isChecked = notificationsEnabled
            if (notificationsEnabled) {
                binding.notificationLabel.text = "Notifications Enabled"
            } else {
                binding.notificationLabel.text = "Notifications Disabled"
            }

            if (showPersonalDetails){
                binding.contactInfoLabel.text = "Contact info will visible"
            }else{
                binding.contactInfoLabel.text = "Contact info will hide"
            }
            binding.contactSwitch.isChecked=showPersonalDetails

            // afterTextChanged capitalises a lowercase first letter, so "anna" becomes "Anna". The
            // replace call fires afterTextChanged again, but the second pass finds an uppercase
            // letter and stops.
            binding.nameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No action needed here
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No action needed here
                }

                override fun afterTextChanged(s: Editable?) {
                   s?.let {
                        if (it.isNotEmpty() && it[0].isLowerCase()) {
                            it.replace(0, 1, it[0].uppercaseChar().toString())
                        }
                           // The branch is chosen by this field's own layout id, so at most one
                           // branch can match. It hides the matching error label and resets
                           // nameField's background once the user types.
                           when (binding.nameField.id) {
                               R.id.edtName -> {
                                   if (binding.nameErrorLabel.visibility == View.VISIBLE) {
                                      binding.nameField.setBackgroundResource(R.drawable.edittext_background)
                                       binding.nameErrorLabel.visibility = View.INVISIBLE
                                   }
                               }

                               R.id.edtEmail -> {

                                   if (binding.emailErrorLabel.visibility == View.VISIBLE) {
                                       binding.nameField.setBackgroundResource(R.drawable.edittext_background)
                                       binding.emailErrorLabel.visibility = View.INVISIBLE
                                   }
                               }

                               R.id.edtPhone -> {
                                   if (binding.mobileErrorLabel.visibility == View.VISIBLE) {
                                       binding.nameField.setBackgroundResource(R.drawable.edittext_background)
                                       binding.mobileErrorLabel.visibility = View.INVISIBLE
                                   }
                               }
                           }
                    }
                }
            })

            // Same error-label reset as the name watcher, keyed on emailField's id and restyling
            // emailField.
            binding.emailField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No action needed here
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No action needed here
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // An e-mail address is kept as typed (no first-letter rule here).
                        when (binding.emailField.id) {
                            R.id.edtName -> {
                                if (binding.nameErrorLabel.visibility == View.VISIBLE) {
                                    binding.emailField.setBackgroundResource(R.drawable.edittext_background)
                                    binding.nameErrorLabel.visibility = View.INVISIBLE
                                }
                            }

                            R.id.edtEmail -> {

                                if (binding.emailErrorLabel.visibility == View.VISIBLE) {
                                    binding.emailField.setBackgroundResource(R.drawable.edittext_background)
                                    binding.emailErrorLabel.visibility = View.INVISIBLE
                                }
                            }

                            R.id.edtPhone -> {
                                if (binding.mobileErrorLabel.visibility == View.VISIBLE) {
                                    binding.emailField.setBackgroundResource(R.drawable.edittext_background)
                                    binding.mobileErrorLabel.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            })

            // The first-letter rule runs here too. For digits or a leading "+", isLowerCase is
            // false, so numeric input is left untouched.
            binding.phoneField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No action needed here
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No action needed here
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.isNotEmpty() && it[0].isLowerCase()) {
                            it.replace(0, 1, it[0].uppercaseChar().toString())
                        }
                        when (binding.phoneField.id) {
                            R.id.edtName -> {
                                if (binding.nameErrorLabel.visibility == View.VISIBLE) {
                                    binding.phoneField.setBackgroundResource(R.drawable.edittext_background)
                                    binding.nameErrorLabel.visibility = View.INVISIBLE
                                }
                            }

                            R.id.edtEmail -> {

                                if (binding.emailErrorLabel.visibility == View.VISIBLE) {
                                    binding.phoneField.setBackgroundResource(R.drawable.edittext_background)
                                    binding.emailErrorLabel.visibility = View.INVISIBLE
                                }
                            }

                            R.id.edtPhone -> {
                                if (binding.mobileErrorLabel.visibility == View.VISIBLE) {
                                    binding.phoneField.setBackgroundResource(R.drawable.edittext_background)
                                    binding.mobileErrorLabel.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            })

            // Each toggle updates the label and the flag together, keeping them the same as the
            // switch.
            binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.notificationLabel.text = "Notifications Enabled"
                    notificationsEnabled = true
                } else {
                    binding.notificationLabel.text = "Notifications Disabled"
                    notificationsEnabled = false
                }
            }

            binding.contactSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.contactInfoLabel.text = "Contact info will visible"
                    showPersonalDetails = true
                } else {
                    binding.contactInfoLabel.text = "Contact info will hide"
                    showPersonalDetails =false
                }
            }
        }

        // the second argument selects the action of the shared click listener
        binding.editIcon.setOnClickListener(UpdateProfileClickListener(this, 0))

        // The collector runs in lifecycleScope and stops when the activity is destroyed. Success
        // needs error to be false and code to be 200: the returned user is stored as JSON under
        // "usermodel", then the activity returns RESULT_OK with reloadUI="yes" and finishes. Any
        // other Success shows the server message. The loading dialog is dismissed only on Success.
        authViewModel.updateProfile.onEach {
            if(it is ApiResponse.Success){
                val response=it.data
                Global.dismissLoadingDialog()
                if(!response.error && response.code==200){
                    val newData=response.data
                    ApplicationClass.tinyDB.putString2("usermodel", Global.toJson2(newData))
                    Global.loadUserData().profile.toString()
                    val resultIntent = Intent().apply {
                        putExtra("reloadUI", "yes")
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }else{
                    Global.showToast(this,response.message)
                }
            }else if (it is ApiResponse.Error){
                Global.showToast(this,it.message)
            }
        }.launchIn(lifecycleScope)

        // Result of the mobile OTP request. This branch checks only code 200, not the error flag,
        // before showing the message and opening the dialog in mobile mode. A failure shows a
        // snackbar only when there is a message.
        authViewModel.loginState.onEach {
            if(it is ApiResponse.Success){
                val loginResponse=it.data
                Global.dismissLoadingDialog()
                if(loginResponse.code==200){
                    val rootView = this.findViewById<View>(android.R.id.content)
                    SnackBarUtil.showSnackBar(rootView,loginResponse.message)
                    showOtpDialog(this,true)
                }else{
                    val rootView = this.findViewById<View>(android.R.id.content)
                    if (!loginResponse.message.isNullOrEmpty()){
                        SnackBarUtil.showSnackBar(rootView,loginResponse.message)
                    }
                }
            }else if (it is ApiResponse.Error){
                Global.showToast(this,it.message)
            }
        }.launchIn(lifecycleScope)

        // Result of the email OTP request. It needs both error false and code 200 before opening
        // the dialog in email mode; otherwise it shows a toast.
        authViewModel.loginStateEmail.onEach {
            if(it is ApiResponse.Success){
                val loginState=it.data
                Global.dismissLoadingDialog()
                if(!loginState.error && loginState.code==200){
                    val rootView = this.findViewById<View>(android.R.id.content)
                    SnackBarUtil.showSnackBar(rootView,loginState.message)
                    showOtpDialog(this,false)
                }else{
                    Global.showToast(this,loginState.message)
                }
            }else if (it is ApiResponse.Error){
                Global.showToast(this,it.message)
            }
        }.launchIn(lifecycleScope)


        // A successful mobile verification locks phoneField and hides its label, the same state a
        // pre-filled phone gets in the block above.
        authViewModel.verifyState.onEach {
            if(it is ApiResponse.Success){
                val data=it.data
                Global.dismissLoadingDialog()
                if(!data.error && data.code==200){
                  if(!data.message.isNullOrEmpty()){
                      val rootView = this.findViewById<View>(android.R.id.content)
                      SnackBarUtil.showSnackBar(rootView,data.message)
                  }
                    mobileVerified=true
                    binding.phoneField.isFocusable=false
                    binding.phoneField.isFocusableInTouchMode=false
                    binding.phoneField.isEnabled=false
                    binding.mobileVerifyLabel.visibility=View.GONE
                }else{
                    if(!data.message.isNullOrEmpty()) {
                        val rootView = this.findViewById<View>(android.R.id.content)
                        SnackBarUtil.showSnackBar(rootView, data.message)
                    }
                }
            }else if (it is ApiResponse.Error){
                Global.showToast(this,it.message)
            }
        }.launchIn(lifecycleScope)

        // A successful email verification locks emailField in the same way. Unlike the mobile
        // branch, a failure shows the message without checking that it is non-empty.
        authViewModel.verifyEmailOTP.onEach {
            if(it is ApiResponse.Success){
                val data=it.data
                Global.dismissLoadingDialog()
                if(!data.error && data.code==200){
                    if(!data.message.isNullOrEmpty()){
                        val rootView = this.findViewById<View>(android.R.id.content)
                        SnackBarUtil.showSnackBar(rootView,data.message)
                    }
                    emailVerified=true
                    binding.emailField.isFocusable=false
                    binding.emailField.isFocusableInTouchMode=false
                    binding.emailField.isEnabled=false
                    binding.emailVerifyLabel.visibility=View.GONE
                }else{
                    val rootView = this.findViewById<View>(android.R.id.content)
                    SnackBarUtil.showSnackBar(rootView,data.message)
                }
            }else if (it is ApiResponse.Error){
                Global.showToast(this,it.message)
            }
        }.launchIn(lifecycleScope)

        // These four views and editIcon share one listener class, with action indices 0 to 4
        // choosing the behaviour. The meaning of each index lives in UpdateProfileClickListener.
        binding.backButton.setOnClickListener(UpdateProfileClickListener(this, 1))
        binding.updateButton.setOnClickListener(UpdateProfileClickListener(this, 2))
        binding.mobileVerifyLabel.setOnClickListener(UpdateProfileClickListener(this, 3))
        binding.emailVerifyLabel.setOnClickListener(UpdateProfileClickListener(this, 4))
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onStop() {
        super.onStop()
    }
}
