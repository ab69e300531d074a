/*
 * Screen for entering or editing a listing: title, description, a comma-formatted price, contact
 * phone, video link, one main image and up to five further images. onCreate reads the category
 * extras, builds a colored category breadcrumb in edit mode, requests the category's custom fields
 * and prefills inputs from the passed SectionData. Picked or captured images go through
 * orientation handling and compression before they are shown. The extra-image grid reads the
 * imageUris list, which addImages keeps ending in a single placeholder entry. In edit mode,
 * removed server images are tracked in removedImageIds and galleryChanged.
 */
package com.peldania.android.ui.home

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityAdCreateBinding
import com.peldania.android.domain.model.AddPostCustomFields
import com.peldania.android.domain.model.PostCustomFieldsData
import com.peldania.android.domain.model.AddPostIntentItems
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.FeaturesListingGalleryImage
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.viewmodel.AdDetailsViewModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.adapter.OtherImagesAdapter
import com.peldania.android.utils.Constants
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddPostActivity : Hilt_AddPostActivity() {
    private val adDetailsViewModel: AdDetailsViewModel by viewModels()
    /**
     * Content URI handed to the camera; the capture callback reads it back, so launchCamera must
     * set it before launching.
     */
    private var capturedImageUri: Uri? = null
    var intentModel: AdditemIntentModel? = null
    var intentItems: AddPostIntentItems? = null
    var mainImageUri: Uri? = null
    var isCreateMode: Boolean = false
    var sectionData: SectionData? = null
    /**
     * Set when a grid image is removed in edit mode.
     */
    var galleryChanged: Boolean = false
    var categoryId: String = ""
    /**
     * Server gallery entries in the same order as the first entries of imageUris; removal by grid
     * position relies on that alignment.
     */
    var galleryImages: List<FeaturesListingGalleryImage?>? = null
    /**
     * Ids of server gallery images the user removed in edit mode.
     */
    val removedImageIds: MutableList<String?> = ArrayList<String?>()

    lateinit var binding: ActivityAdCreateBinding
    /**
     * Backing list given to OtherImagesAdapter; after addImages it holds real image URIs followed
     * by exactly one placeholder.
     */
    val imageUris = ArrayList<Uri?>()

    /**
     * Handles picks for the main image. Each returned URI replaces the previous one, so when
     * several are picked the last becomes mainImageUri.
     */
    val mainImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.GetMultipleContents()
        ) { uris ->
            if (uris.isNotEmpty()) {
                for (uri in uris) {
                    binding.imgMain.setImageResource(0)
                    binding.imgMain.invalidate()
                    // Only the first image swaps the pick button for the image layout.
                    if (!hasMainImage) {
                        hasMainImage = true
                        binding.mainImageLayout.setVisibility(View.VISIBLE)
                        binding.mainPictureButton.setVisibility(View.GONE)
                    }
                    val loadingDialog = Global.loadingDialog
                    // A null result here throws at the !! on the next call.
                    val normalized = Global.fixImageOrientation(this@AddPostActivity, uri)

                    // Compress the normalized image
                    val compressedUri = Global.saveCompressedImage(this@AddPostActivity, normalized!!)
                    compressedUri.toString()


                    mainImageUri = compressedUri

                    binding.imgMain.load(compressedUri)
                }
            }
        }

    /**
     * Handles picks for the extra images; an empty or cancelled result adds nothing.
     */
    var imagePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.GetMultipleContents()
        ) { uris ->
            if (uris.isNullOrEmpty()) {
                return@registerForActivityResult
            }
            imageUris.size.toString()
            // imageUris.size counts the trailing placeholder. For example, 3 images plus the
            // placeholder leave 6 - 4 = 2 slots, and an empty list leaves 5 (no placeholder yet).
            val remainingSlots = (if (imageUris.isNotEmpty()) addPostImagesCount - imageUris.size
            else addPostImagesCount - 1)
            remainingSlots.toString()
            // Too many picks are rejected entirely rather than truncated. Example: with 3 images
            // shown (2 slots), picking 3 shows the snackbar and adds none.
            if (uris.size <= remainingSlots) {
                binding.otherImageLayout.setVisibility(View.VISIBLE)
                binding.otherPicturesButton.setVisibility(View.GONE)
                // Collects only this pick's compressed URIs; addImages merges them after the
                // existing entries.
                val imageUris = ArrayList<Uri?>()
                // Compression is a suspend call, so it runs in lifecycleScope and stops if the
                // activity is destroyed.
                lifecycleScope.launch {
                    handleSelectedUris(uris, imageUris)
                }
            } else {
                SnackBarUtil.showSnackBar(
                    findViewById<View>(android.R.id.content),
                    getString(R.string.uploadonlyfiveimage)
                )
            }
        }


    private lateinit var otherImagesAdapter: OtherImagesAdapter
    /**
     * Merges newUris after the current entries, drops every placeholder from the merged list, then
     * appends one placeholder at the end. Example: [a, b, P] plus [c] becomes [a, b, c, P].
     * otherImagesAdapter must already be assigned, as it is from onCreate on; any exception is
     * printed and swallowed.
     */
    fun addImages(newUris: List<Uri?>) {
        try {
            newUris.size.toString()
            val combinedList = mutableListOf<Uri?>()

            combinedList.addAll(imageUris)
            combinedList.addAll(newUris)


            // Clear and add valid images
            imageUris.clear()
            val filteredList = mutableListOf<Uri?>()
            for (imageUri in combinedList) {
                if (imageUri != Constants.dummyImageUri) {
                    filteredList.add(imageUri)
                }
            }
            imageUris.addAll(filteredList)
            imageUris.add(Constants.dummyImageUri)
            imageUris.size.toString()
            otherImagesAdapter.notifyDataSetChanged() // Refresh the adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Receives the result of the CAMERA permission request made by OpenCameraAction.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Launch the camera intent now that permission is granted
                launchCamera()
            } else {
                // Permission was denied
                Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * A successful TakePicture result means the camera wrote to capturedImageUri, which is then
     * normalized, compressed and shown as the main image.
     */
    val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess && capturedImageUri != null) {
            if (capturedImageUri != null && !hasMainImage) {
                hasMainImage = true
                binding.mainImageLayout.setVisibility(View.VISIBLE)
                binding.mainPictureButton.setVisibility(View.GONE)
            }
            val loadingDialog = Global.loadingDialog


            val normalized = Global.fixImageOrientation(this@AddPostActivity, capturedImageUri!!)

            // Compress the normalized image
            val compressedUri = Global.saveCompressedImage(this@AddPostActivity, normalized!!)
            compressedUri.toString()


            mainImageUri = compressedUri

            binding.imgMain.load(compressedUri)
        } else {
            Toast.makeText(this, "Capture failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses one fixed cache file, so each capture overwrites the previous one. The authority
     * packageName + ".provider" must match a FileProvider declared for the app, the same one
     * handleSelectedUris uses.
     */
    fun launchCamera() {
        // Create temporary file
        val photoFile = File(this.cacheDir, "captured_image.jpg")
        photoFile.parentFile?.mkdirs() // Create parent directories if they don't exist
        val imageUri =
            FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                photoFile
            )
        capturedImageUri = imageUri
        // Launch camera intent with the URI
        takePictureLauncher.launch(imageUri)
    }

    /**
     * Copies each picked URI to a temp file, compresses it at quality 50 and wraps the result as a
     * FileProvider URI, then passes the whole batch to addImages once. A null copy result throws
     * at file!!.
     */
    private suspend fun handleSelectedUris(uris: List<Uri>, images: MutableList<Uri?>) {
        for (uri in uris) {
            val file = Global.copyUriToTempFile(this@AddPostActivity, uri)
            val compressedFile =
                Compressor.compress(this@AddPostActivity, file!!) { quality(50) }
            val compressedUri = FileProvider.getUriForFile(
                this@AddPostActivity,
                this@AddPostActivity.packageName + ".provider",
                compressedFile
            )

            images.add(compressedUri)
        }
        addImages(images)
    }

    private lateinit var dataViewModel: ItemDataViewModel


    /**
     * True once the main image layout is shown; guards the one-time swap of the pick button for
     * the image.
     */
    var hasMainImage = false

    /**
     * Filled only by a successful response whose code equals requestCode and whose data is
     * non-empty; otherwise it keeps its previous value, null at start.
     */
    var customFields: ArrayList<PostCustomFieldsData>? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@AddPostActivity, R.layout.activity_ad_create)

        dataViewModel = ViewModelProvider(this@AddPostActivity).get(
            ItemDataViewModel::class.java
        )

        // Fresh container; only itemId is set on this screen, and only in edit mode.
        intentItems = AddPostIntentItems()


        // Without the extra the screen runs in edit mode, which later requires the passPostinfo
        // extra.
        isCreateMode = intent.getBooleanExtra("create", false)
        // A missing extra throws here, and a null childCateId throws two lines below.
        intentModel = intent.getParcelableExtra<AdditemIntentModel>("categoryId")!!
        categoryId = intentModel!!.categoriesId

        val subCategoryId = intentModel!!.childCateId!!

        // Formats the price with grouping commas while typing and stores the parsed number as a
        // tag under R.id.raw_double_value, or null when the text does not parse.
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry from the setText calls made inside afterTextChanged.
            private var isFormatting = false
            // Comma-free text of the last accepted input.
            private var lastRawValue = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isFormatting || s == null) return

                val input = s.toString().replace(",", "")

                // Prevent formatting if the input didn't change to avoid cursor jumping
                if (input == lastRawValue) return

                // More than 12 characters after stripping commas, digits and point together,
                // restores the last accepted value with the listener detached, so the restore does
                // not re-enter this method.
                if (input.length > 12) {
                    binding.etPrice.removeTextChangedListener(this)
                    binding.etPrice.setText(lastRawValue)

                    val cursorPosition = lastRawValue.length
                    val maxPos = binding.etPrice.getText()?.length ?: 0
                    binding.etPrice.setSelection(if (cursorPosition > maxPos) maxPos else cursorPosition)
                    binding.etPrice.addTextChangedListener(this)
                    return
                }

                // Detached and flagged so the setText below does not trigger formatting again.
                binding.etPrice.removeTextChangedListener(this)
                isFormatting = true

                try {
                    val value = input.toDouble()
                    binding.etPrice.setTag(R.id.raw_double_value, value)
                    val formatted: String
                    val decimalFormatter: DecimalFormat
                    // DecimalFormat groups by the interval after the last separator, so both
                    // patterns group digits in threes.
                    if (value % 1.0 == 0.0) {
                        // Whole number — no decimal part
                        decimalFormatter = DecimalFormat("##,##,###")
                    } else {
                        // Has decimal part — comma and decimal
                        decimalFormatter = DecimalFormat("##,##,###.##")
                    }
                    // With a point, only the integer part is grouped and up to two typed decimals
                    // are appended as typed. Example: 1234567.891 gives 1,234,567 plus .89, so
                    // 1,234,567.89, and 12. stays 12. so the point survives while typing. Without
                    // a point, 1234567 gives 1,234,567.
                    formatted = if (input.contains('.')) decimalFormatter.format(value.toLong()) + input.substring(input.indexOf('.')).take(3)
                    else decimalFormatter.format(value)

                    lastRawValue = input
                    binding.etPrice.setText(formatted)

                    // Maintain cursor position
                    val cursorPosition: Int = formatted.length
                    val maxPos = binding.etPrice.getText()?.length ?: 0
                    binding.etPrice.setSelection(
                        if (cursorPosition > maxPos) maxPos
                        else cursorPosition
                    )
                } catch (e: NumberFormatException) {
                    // Non-numeric or empty input leaves no parsed value
                    binding.etPrice.setTag(R.id.raw_double_value, null)
                }

                // Runs after both outcomes, so the listener is re-attached even when parsing
                // fails.
                isFormatting = false
                binding.etPrice.addTextChangedListener(this)
            }
        })

        // Each button passes this activity and a distinct code to AddPostClickListener.
        binding.toolBar.backButton.setOnClickListener(AddPostClickListener(this, 0))

        // Edit mode builds a breadcrumb of parent, sub and child category. Arrows and the child
        // name use color_primary; the parent is black; the subcategory is black when a child
        // follows, else color_primary. Example: parent A, sub B, child C gives A > B > C with A
        // and B in black.
        if (!isCreateMode) {
            val passedIntent: AdditemIntentModel?
            passedIntent = this.intentModel

            val blue = ContextCompat.getColor(this, R.color.color_primary)

            val blue2 = ContextCompat.getColor(this, R.color.black)
            val builder = SpannableStringBuilder()

            if (!passedIntent!!.parentCategory.isNullOrEmpty()) {
                val beforeText = passedIntent.parentCategory.toString()

                val start = builder.length
                builder.append(beforeText)
                builder.setSpan(
                    ForegroundColorSpan(blue2),
                    start,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (!passedIntent.subCategory.isNullOrEmpty()) {
                val arrow = " > "
                val start = builder.length
                builder.append(arrow)
                builder.setSpan(
                    ForegroundColorSpan(blue),
                    start,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (!passedIntent.childCategory.isNullOrEmpty()) {
                    val afterText = passedIntent.subCategory.toString()

                    val start = builder.length
                    builder.append(afterText)
                    builder.setSpan(
                        ForegroundColorSpan(blue2),
                        start,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val afterText = passedIntent.subCategory.toString()

                    val start = builder.length
                    builder.append(afterText)
                    builder.setSpan(
                        ForegroundColorSpan(blue),
                        start,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            if (!passedIntent.childCategory.isNullOrEmpty()) {
                val arrow = " > "
                val start = builder.length
                builder.append(arrow)
                builder.setSpan(
                    ForegroundColorSpan(blue),
                    start,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val afterText = passedIntent.childCategory.toString()

                val start2 = builder.length
                builder.append(afterText)
                builder.setSpan(
                    ForegroundColorSpan(blue),
                    start2,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.headingText.text = builder
        }

        binding.toolBar.titleText.text = getString(R.string.AdDetails)
        binding.lifecycleOwner = this


        binding.nextButton.setOnClickListener(AddPostClickListener(this, 1))

        // Collection starts before getCustomFields is called below; errors are shown as a toast.
        dataViewModel.callCustomFields.onEach { it ->
            when (it) {
                is ApiResponse.Success<AddPostCustomFields> -> {
                    if (it.data.code == requestCode) {
                        if (it.data.data != null && it.data.data.isNotEmpty()) {
                            customFields = ArrayList<PostCustomFieldsData>()
                            customFields!!.addAll(it.data.data!!)

                        }
                    }
                }

                is ApiResponse.Error -> {
                    Global.showToast(this@AddPostActivity, it.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

        // Uses categoriesId from the intent, not childCateId.
        dataViewModel.getCustomFields(categoryId)


        binding.mainPictureButton.setOnClickListener(AddPostClickListener(this, 2))

        binding.otherPicturesButton.setOnClickListener(AddPostClickListener(this, 3))

        binding.closeMainImage.setOnClickListener(AddPostClickListener(this, 4))


        // Prefilled with the user's mobile; in edit mode a non-empty contact from sectionData
        // overwrites it later.
        val userData = Global.loadUserData()
        binding.phoneEdit.setText(userData.mobile.toString())

        val layoutManager = GridLayoutManager(this, 3)

        binding.imagesList.setLayoutManager(layoutManager)

        // Click callback for grid items, keyed by the clicked view id and the item position.
        otherImagesAdapter = OtherImagesAdapter(
            imageUris
        ) { v: View?, position: Int ->
            when (v!!.getId()) {
                R.id.removeButton -> {
                    imageUris.removeAt(position)
                    if (!isCreateMode) {
                        galleryChanged = true
                        // Gallery entries are added to imageUris in onCreate before any pick, so
                        // they sit at the front and a position below galleryImages.size identifies
                        // that server image. Its id is recorded and the entry dropped to keep both
                        // lists aligned.
                        if (!galleryImages.isNullOrEmpty() && position < galleryImages!!.size) {
                            removedImageIds.add(galleryImages!!.get(position)!!.id.toString())
                            galleryImages = galleryImages!!.filterIndexed { index, _ -> index != position }
                        }
                    }

                    otherImagesAdapter.notifyDataSetChanged()
                    // One entry or fewer means at most the placeholder is left, so the grid is
                    // hidden and the pick button shown again.
                    if (imageUris.size <= 1) {
                        binding.otherImageLayout.setVisibility(View.GONE)
                        binding.otherPicturesButton.setVisibility(View.VISIBLE)
                    }
                }

                // Fewer than 6 entries means fewer than five images plus the placeholder; the
                // click is routed through the other-pictures button's listener.
                R.id.txtAddNew -> if (!imageUris.isEmpty() && imageUris.size < 6) {
                    binding.otherPicturesButton.performClick()
                } else {
                    SnackBarUtil.showSnackBar(
                        findViewById<View>(android.R.id.content),
                        getString(R.string.uploadonlyfiveimage)
                    )
                }

                else -> {}
            }
        }

        binding.imagesList.setAdapter(otherImagesAdapter)


        if (!isCreateMode) {
            // Edit mode requires this extra; a missing one throws at the first sectionData!!
            // below.
            sectionData = intent.getParcelableExtra("passPostinfo")

            if (!sectionData!!.name.isNullOrEmpty()) binding.titleEdit.setText(sectionData!!.name)

            if (!sectionData!!.description.isNullOrEmpty()) binding.descriptionEdit.setText(sectionData!!.description)

            val price = sectionData!!.price
            // Whole prices drop the .0: 1500.0 becomes 1500, which the already attached price
            // watcher then shows as 1,500.
            if (price != null && price > 0) {
                val priceStr: String?
                if (price % 1.0 == 0.0) {
                    // It's an integer, show without .0
                    priceStr = price.toInt().toString()
                } else {
                    // It's a double, show with decimals
                    priceStr = price.toString()
                }
                binding.etPrice.setText(priceStr)
            }

            if (!sectionData!!.contact.isNullOrEmpty()) binding.phoneEdit.setText(sectionData!!.contact)

            if (!sectionData!!.video_link.isNullOrEmpty()) binding.videoLinkEdit.setText(sectionData!!.video_link)

            intentItems!!.itemId = sectionData!!.id.toString()

            // The server image URL becomes mainImageUri as is, without compression.
            if (!sectionData!!.image.isNullOrEmpty()) {
                val mainImage = sectionData!!.image!!.toUri()
                binding.imgMain.setImageResource(0)
                binding.imgMain.invalidate()
                if (!hasMainImage) {
                    hasMainImage = true
                    binding.mainImageLayout.setVisibility(View.VISIBLE)
                    binding.mainPictureButton.setVisibility(View.GONE)
                }
                mainImageUri = mainImage
                binding.imgMain.load(mainImage)
            }



            if (sectionData!!.gallery_images != null && sectionData!!.gallery_images!!.isNotEmpty()) {
                galleryImages = ArrayList<FeaturesListingGalleryImage?>()
                galleryImages = sectionData!!.gallery_images
                binding.otherImageLayout.setVisibility(View.VISIBLE)
                binding.otherPicturesButton.setVisibility(View.GONE)

                galleryImages!!.size.toString()

                // addImages runs once per image, re-appending the placeholder each time; two
                // gallery images end as [g1, g2, placeholder].
                for (image in galleryImages!!) {
                    val imageUri = Uri.parse(image!!.image)
                    imageUri.toString()
                    addImages(mutableListOf(imageUri))
                }
                otherImagesAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Response code that marks a usable custom-fields result.
         */
        const val requestCode = 200
        /**
         * List capacity counting the trailing placeholder, so five real images.
         */
        const val addPostImagesCount = 6
    }
}
