/*
 * Handles the taps on the add-post screen, and the constructor's action code decides what a tap
 * does. Validation reads the form through activity.binding and marks each field that fails. Only
 * when every field passes and a main image is set does it copy the values into
 * activity.intentItems and open the next step. The image actions hand off to the activity's picker
 * launcher or to a camera/gallery dialog. Removing the main image clears the activity's
 * hasMainImage flag, so the next validation asks for an image again.
 */
package com.peldania.android.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.ui.ads.AdPostDynamicActivity
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.utils.Constants
import com.peldania.android.utils.CallbackDialogButtonClickListener
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil

/**
 * Each button gets its own instance, and its action is fixed at construction, so this one class
 * serves several views.
 */
class AddPostClickListener(
    val activity: AddPostActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes 0 to 3 map to the first four cases; any other value, negative ones included,
        // removes the main image.
        when (action) {
            0 -> closeScreen()
            1 -> validateAndContinue()
            2 -> showImageSourceDialog()
            3 -> pickImage()
            else -> removeMainImage()
        }
    }

    private fun closeScreen() {
        activity.finish()
    }

    private fun validateAndContinue() {
        val loadingDialog = Global.loadingDialog
        val applicationContext = checkNotNull(ApplicationClass.instance)
        // When offline, no field is validated or marked; the only result is a snackbar on the
        // content root.
        if (!Global.isNetworkAvailable(applicationContext)) {
            SnackBarUtil.showSnackBar(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.no_internet_connection)
            )
        } else {
            val addPostPart1 = activity.binding

            // Each field is checked in its own block, and all blocks run before the results are
            // combined, so one click shows every field's error at once instead of stopping at the
            // first.
            val isTitleOk = run {
                val title = addPostPart1.titleEdit
                val trim = title.text.toString().trim()
                val titleError = addPostPart1.txtErrorTitle
                val result = if (trim.isNotEmpty()) {
                    titleError.visibility = View.GONE
                    title.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background)
                    true
                } else {
                    title.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background_error)
                    titleError.visibility = View.VISIBLE
                    false
                }
                // This check runs on the untrimmed text and overrides the emptiness result only
                // when it fails. For example, "Bike 2" keeps result true, while "Bike!" gets an
                // inline error and false. An empty title matches, since * allows zero characters,
                // so it stays false from the emptiness check.
                val specialResult = if (!Regex("^[a-zA-Z0-9 ]*\$").matches(activity.binding.titleEdit.text.toString())) {
                    activity.binding.titleEdit.error = activity.getString(R.string.special_characters_are_not_allowed)
                    false
                } else {
                    result
                }
                specialResult
            }

            // descResult gathers the outcome: it starts from the title check, and every later
            // failing check sets it false, so it is true only when all checks pass.
            var descResult = isTitleOk
            val isDescOk = run {
                val editText = addPostPart1.descriptionEdit
                val text = editText.text.toString().trim()
                val descError = addPostPart1.txtErroDesc
                if (text.isNotEmpty()) {
                    descError.visibility = View.GONE
                    editText.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background)
                    true
                } else {
                    editText.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background_error)
                    descError.visibility = View.VISIBLE
                    false
                }
            }

            if (!isDescOk) descResult = false

            val isPriceOk = run {
                val editText = addPostPart1.priceEdit
                val text = editText.text.toString().trim()
                val priceError = addPostPart1.txtErroPrice
                if (text.isNotEmpty()) {
                    priceError.visibility = View.GONE
                    editText.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background)
                    true
                } else {
                    editText.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background_error)
                    priceError.visibility = View.VISIBLE
                    false
                }
            }

            if (!isPriceOk) descResult = false

            // A filled-in price must parse to a positive amount; an empty one is reported above
            val isPriceValid = run {
                val editText = addPostPart1.priceEdit
                if (editText.text.toString().trim().isNotEmpty()) {
                    // Commas are stripped as grouping marks, so "1,250" parses to 1250.0 and
                    // passes. Inputs such as "0", "-5" or "12a" all get the same inline error.
                    val cleanPrice = editText.text.toString().replace(",", "").trim()
                    try {
                        if (cleanPrice.toDouble() > 0.0) {
                            true
                        } else {
                            editText.error = "Enter an amount greater than 0"
                            false
                        }
                    } catch (e: NumberFormatException) {
                        editText.error = "Enter an amount greater than 0"
                        false
                    }
                } else true
            }

            if (!isPriceValid) descResult = false

            val isPhoneOk = run {
                val editText2 = addPostPart1.phoneEdit
                val text2 = editText2.text.toString().trim()
                val phoneError = addPostPart1.txtErroPhone
                if (text2.isNotEmpty()) {
                    phoneError.visibility = View.GONE
                    editText2.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background)
                    true
                } else {
                    editText2.background = ContextCompat.getDrawable(activity, R.drawable.edittext_background_error)
                    phoneError.visibility = View.VISIBLE
                    false
                }
            }

            if (!isPhoneOk) descResult = false

            val finalResult = descResult && isPhoneOk && isPriceValid
            if (finalResult) {
                // A valid form still needs a main image; without one, a dialog says so, and
                // nothing is copied or opened.
                if (!activity.hasMainImage) {
                    val imageRequired = activity.resources.getString(R.string.Imagerequired)
                    val imageAdOn = activity.resources.getString(R.string.ImageAdonMessage)
                    val ok = activity.resources.getString(R.string.ok)
                    val cancel = activity.resources.getString(R.string.cancel)
                    // Both button callbacks are empty, so the buttons act only through
                    // CallbackDialogButtonClickListener, with the dialog and its 0 or 1 code.
                    val onClick: () -> Unit = { }
                    val onClick2: () -> Unit = { }
                    val inflate = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_common_required, null)
                    AlertDialog.Builder(activity).apply {
                        setView(inflate)
                    }.create().also { primaryDialog ->
                        primaryDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        val title: TextView = inflate.findViewById(R.id.dialogTitle)
                        val dialogMessage: TextView = inflate.findViewById(R.id.dialogMessage)
                        title.text = imageRequired
                        dialogMessage.text = imageAdOn
                        val button: Button = inflate.findViewById(R.id.btnCancel)
                        val button2: Button = inflate.findViewById(R.id.btnOk)
                        button2.text = ok
                        button.text = cancel
                        button.setOnClickListener(CallbackDialogButtonClickListener(onClick2, primaryDialog, 0))
                        button2.setOnClickListener(CallbackDialogButtonClickListener(onClick, primaryDialog, 1))
                        primaryDialog.show()
                    }

                } else {
                    // checkNotNull throws IllegalStateException if the activity has no intentItems
                    // or no mainImageUri, so both must be set before a valid submit that has an
                    // image.
                    val addPostIntentItems = checkNotNull(activity.intentItems)
                    val addPostPart2 = activity.binding
                    addPostIntentItems.adTitle = addPostPart2.titleEdit.text.toString().trim()
                    val intentItems2 = checkNotNull(activity.intentItems)
                    val addPostPart3 = activity.binding
                    intentItems2.adDesctiption = addPostPart3.descriptionEdit.text.toString().trim()
                    // The price is taken from a Double stored in the field's raw_double_value tag,
                    // not from the typed text; a tag of any other type leaves d null.
                    val obj = activity.binding.priceEdit.getTag(R.id.raw_double_value)
                    val d = if (obj is Double) obj else null
                    val intentItems3 = checkNotNull(activity.intentItems)
                    intentItems3.adPrice = d.toString()
                    val intentItems4 = checkNotNull(activity.intentItems)
                    val addPostPart4 = activity.binding
                    intentItems4.adPhone = addPostPart4.phoneEdit.text.toString().trim()
                    val intentItems5 = checkNotNull(activity.intentItems)
                    val addPostPart5 = activity.binding
                    intentItems5.adVideo = addPostPart5.videoLinkEdit.text.toString().trim()
                    val intentItems6 = checkNotNull(activity.intentItems)
                    val uri = checkNotNull(activity.mainImageUri)
                    intentItems6.adMainImage = uri

                    val uris = activity.imageUris
                    // Each submit replaces any earlier list with a new one, so repeated clicks do
                    // not pile up images; entries equal to Constants.dummyImageUri are skipped.
                    if (uris != null && uris.size > 0) {
                        activity.intentItems!!.adOtherImages = ArrayList<String>()

                        for (uri in uris) {
                            if (uri != Constants.dummyImageUri) {
                                uri.toString()
                                activity.intentItems!!.adOtherImages!!.add(uri.toString())
                            }
                        }
                    }
                    activity.intentItems!!.category_id = activity.intentModel!!.childCateId

                    activity.intentItems!!.all_category_ids = activity.categoryId
                    // Deleted image ids are sent only when the gallery changed and the id list is
                    // non-empty, and null ids are dropped.
                    if (activity.galleryChanged) {
                        val ids = activity.removedImageIds
                        if (!ids.isNullOrEmpty() && ids.size > 0) {
                            activity.intentItems!!.deletedImageList = ArrayList<String>()
                            ids.size.toString()
                            val deletedImageList = activity.intentItems!!.deletedImageList
                            deletedImageList!!.addAll(ids.filterNotNull())
                        }
                    }
                    val customFieldsList = activity.customFields

                    // A category with custom fields goes to AdPostDynamicActivity first, carrying
                    // those fields; otherwise the flow goes straight to AddPostLocationActivity.
                    // Both routes get the same item, create flag and section data.
                    if (customFieldsList != null && customFieldsList.size > 0) {
                        activity.startActivity(
                            Intent(
                                activity,
                                AdPostDynamicActivity::class.java
                            ).putParcelableArrayListExtra(
                                "payment-transactions",
                                activity.customFields
                            ).putExtra(
                                "addPostIntentItems",
                                activity.intentItems
                            ).putExtra(
                                "create", activity.isCreateMode
                            ).putExtra(
                                "passPostinfo",
                                activity.sectionData
                            ))
                    } else {
                        activity.startActivity(
                            Intent(
                                activity,
                                AddPostLocationActivity::class.java
                            ).putExtra(
                                "addPostIntentItems", activity.intentItems
                            ).putExtra("create", activity.isCreateMode)
                            .putExtra("passPostinfo", activity.sectionData))
                    }
                }
            }
        }
    }

    private fun showImageSourceDialog() {
        // Both actions are passed on as plain callbacks, and the order of the dialog's items must
        // match ImageSourceClickListener's index mapping.
        val cameraClick = OpenCameraAction(activity)
        val galleryClick = PickImageAction(activity)
        androidx.appcompat.app.AlertDialog.Builder(activity).apply {
            setTitle("Select Image Source")
            setItems(arrayOf<CharSequence?>("Camera", "Photo Gallery"), ImageSourceClickListener(
                cameraClick, galleryClick))
        }.create().show()
    }

    private fun pickImage() {
        // The MIME filter limits the picker to images; the result goes to whatever callback the
        // activity registered for this launcher.
        activity.imagePickerLauncher.launch("image/*")
    }

    private fun removeMainImage() {
        // Clearing the flag makes the next validation show the image-required dialog. The value 0
        // is View.VISIBLE, so the add-picture button reappears in place of the hidden preview.
        activity.hasMainImage = false
        activity.binding.mainImageLayout.visibility = View.GONE
        activity.binding.mainPictureButton.visibility = 0
    }
}
