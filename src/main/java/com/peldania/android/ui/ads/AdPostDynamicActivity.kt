/*
 * Builds an ad's custom-field form at runtime from the PostCustomFieldsData list passed in the
 * intent, adding one block per field type, and forwards the entered values to
 * AddPostLocationActivity. Each input view is recorded in fieldsByView against its field, and that
 * map is what prefill, file picking and collectFormData walk. containersByName holds, per field
 * name, the view that shows an error or that validation inspects. When an existing ad is edited,
 * stored values from the passed SectionData are written back into the views, so every view must be
 * built before prefill runs. Picked files travel as URI strings held in hidden TextViews and leave
 * through valuesById.
 */
package com.peldania.android.ui.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import coil.load
import com.peldania.android.R
import com.peldania.android.databinding.ActivityAdDymaicBinding
import com.peldania.android.domain.model.AddPostIntentItems
import com.peldania.android.domain.model.PostCustomFieldsData
import com.peldania.android.domain.model.SectionData
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.io.File
import java.util.Calendar
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class AdPostDynamicActivity : AppCompatActivity() {
    /**
     * Read from the "create" extra. False means an existing ad is being edited, which turns on
     * prefill at the end of onCreate; the value is also passed on to the location step.
     */
    private var isCreate = false
    /**
     * Field definitions from the "payment-transactions" extra. Their order sets the order of
     * blocks on screen, and validateForm reads them to find the checkbox fields.
     */
    private var paymentTransactions: ArrayList<PostCustomFieldsData>? = null
    /**
     * Set only in edit mode, from the "passPostinfo" extra, and forwarded unchanged to the next
     * screen. It stays null when creating.
     */
    private var passPostinfo: SectionData? = null
    private var addPostIntentItems: AddPostIntentItems? = null

    private lateinit var binding: ActivityAdDymaicBinding
    /**
     * Maps a field name to the view holding that field's header label or EditText. When two fields
     * share a name, only the last view written is kept.
     */
    private val inputsByName = mutableMapOf<String, View>()
    /**
     * Maps every input view the collectors read to its field. A checkbox field has one entry per
     * CheckBox, all pointing at the same field, so their checked labels pile into one JSON array.
     * As a mutableMapOf it iterates in insertion order, which is field order.
     */
    val fieldsByView = mutableMapOf<View, PostCustomFieldsData>()
    /**
     * Maps a field name to its error TextView for text, number and radio fields, to the Spinner,
     * to the file row, or to the checkbox GridLayout. Fields that share a name overwrite each
     * other here.
     */
    private val containersByName = mutableMapOf<String, View>()
    /**
     * Registered in onCreate after the views are built. Upload rows only touch it from their click
     * listeners, which cannot run until onCreate has returned.
     */
    private lateinit var filePickerLauncher: ActivityResultLauncher<Array<String>>
    /**
     * The file row whose upload button was tapped last. The picker callback fills only that row,
     * or every file row while this is still null.
     */
    private var pendingFileRow: View? = null

    /**
     * Maps a field id to the picked file URIs. collectFormData fills it from the hidden URI
     * TextViews, and it is sent as "customFilesList" with its keys turned into strings.
     */
    private val valuesById = mutableMapOf<Int, ArrayList<String>>()
    val selectedFiles = mutableListOf<String>()

    companion object {
        /**
         * Converts dp to px
         */
        fun Int.dpToPx(context: Context): Int {
            // Truncates rather than rounds. For example, 12 dp at density 2.625 gives 31.5 and so
            // 31 px, and at a density below 1 a 1 dp stroke becomes 0.
            return (this * context.resources.displayMetrics.density).toInt()
        }

        /**
         * Appends a value to a JSONArray for a given key
         */
        fun JSONObject.appendValue(key: String, value: String) {
            // Reuses the existing array, so repeated calls for one key accumulate: "12"/"Red" and
            // then "12"/"Blue" yield {"12":["Red","Blue"]}. A key that already holds a non-array
            // value makes getJSONArray throw.
            val array = if (has(key)) {
                getJSONArray(key)
            } else {
                JSONArray()
            }
            array.put(value)
            put(key, array)
        }

        /**
         * Validates a year field
         */
        fun EditText.validateYear(minDigits: Int): Boolean {
            // Checks run in order and stop at the first failure, leaving its message in the
            // field's error. With minDigits 4, "99" fails the length check and "2999" fails the
            // range check, whose upper end is the current year from the device clock. Text that is
            // long enough but is not a number fails at the range step as null.
            val year = text.toString().trim()
            if (year.isEmpty()) {
                error = "Year is required"
                return false
            }
            if (year.length < minDigits) {
                error = "Year must be at least $minDigits digits"
                return false
            }
            val yearInt = year.toIntOrNull()
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            if (yearInt == null || yearInt !in 1900..currentYear) {
                error = "Enter a valid year between 1900 and $currentYear"
                return false
            }
            // Clears any error left by an earlier failed call.
            error = null
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the toolbar and the next button are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ad_dymaic)
        isCreate = intent.getBooleanExtra("create", false)
        binding.toolBar.titleText.text= resources.getString(R.string.AdDetails)
        val container = findViewById<LinearLayout>(R.id.dynamicContainer)
        // Both extras are required. The form loop force-unwraps paymentTransactions and the next
        // line force-unwraps addPostIntentItems, so a missing extra throws there or at the loop.
        paymentTransactions = intent.getParcelableArrayListExtra<PostCustomFieldsData>("payment-transactions")
        addPostIntentItems = intent.getParcelableExtra<AddPostIntentItems>("addPostIntentItems")!!

        binding.nextButton.setOnClickListener {
            // Only checkbox fields are checked before moving on. On failure the user stays on this
            // screen and sees one snackbar per empty checkbox field.
            if (!validateForm()) return@setOnClickListener
            // Rebuilds valuesById as a side effect, so it must run before valuesById is put into
            // the intent.
            val formData = collectFormData()
            // The location step posts the ad with these field values and the picked files.
            startActivity(
                Intent(this, AddPostLocationActivity::class.java)
                    .putExtra("create", isCreate)
                    .putExtra("addPostIntentItems", addPostIntentItems)
                    .putExtra("passingCustomFields", formData.toString())
                    .putExtra("customFilesList", HashMap(valuesById.mapKeys { it.key.toString() }))
                    .putExtra("passPostinfo", passPostinfo)
            )
        }
        binding.toolBar.backButton.setOnClickListener {
            finish()
        }

        val ad_phone = addPostIntentItems!!.adPhone
        val size = paymentTransactions?.let { it.size.toString() } ?: "0"

        // Each field gets a header row with its image and name, followed by an input block chosen
        // by its type. An unknown type gets only the header. Views are appended to the container
        // in list order.
        for (i in paymentTransactions!!.indices) {
            val items = paymentTransactions!![i]
            val type = items.type
            val name = items.name

            val listItemName = TextView(this)
            listItemName.text = name
            listItemName.textSize = 16f
            listItemName.setPadding(16, 8, 8, 8)


            // Create ImageView
            val imageView = ImageView(this)
            val imageLayoutParams = LinearLayout.LayoutParams(80, 80)
            imageLayoutParams.marginEnd = 16
            imageView.layoutParams = imageLayoutParams
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)

            var listItemValue = TextView(this)
            listItemValue.text = items.name
            listItemValue.textSize = 16f
            listItemValue.setId(View.generateViewId())
            listItemValue.setTextColor(ContextCompat.getColor(this,R.color.black))
            listItemValue.setPadding(16, 8, 8, 8)
            listItemValue.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            listItemValue.gravity = Gravity.END
            // Registers the header label under the field name. For textbox and number fields,
            // addViewTextNumber later replaces it with the EditText under the same name.
            inputsByName[items.name] = listItemValue

            val imageUrl=items.image
            // Coil loads the field's image URL asynchronously into the 80 px header icon.
            imageView.load(imageUrl)

            val parent = LinearLayout(this)
            parent.orientation= LinearLayout.HORIZONTAL
            val parentLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            parentLayoutParams.setMargins(16, 4, 16, 4)
            parent.layoutParams = parentLayoutParams
            parent.gravity = Gravity.CENTER_VERTICAL // Center items vertically


            parent.addView(imageView)
            parent.addView(listItemValue)
            container.addView(parent)
            // The textbox, number, fileinput, dropdown, radio and checkbox branches register their
            // input views in fieldsByView, which is how collectFormData and prefill find them.
            when(type){
                "textbox" ,"number"-> addViewTextNumber(items,container)
                "fileinput" ->{
                    val WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT
                    val MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT

                    // Root container
                    val rootLayout = LinearLayout(this).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = LinearLayout.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        ).apply {
                            bottomMargin = 24.dpToPx(this@AdPostDynamicActivity)
                        }
                    }

                    // Upload row
                    val uploadLayout = LinearLayout(this).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER
                        // The outline width, corner radius and row height are given in dp, so they
                        // scale with screen density.
                        background = GradientDrawable().apply {
                            setStroke(1.dpToPx(this@AdPostDynamicActivity), ContextCompat.getColor(this@AdPostDynamicActivity, R.color.grey100))
                            cornerRadius = 12.dpToPx(this@AdPostDynamicActivity).toFloat()
                        }
                        layoutParams = LinearLayout.LayoutParams(
                            MATCH_PARENT,
                            45.dpToPx(this@AdPostDynamicActivity)
                        ).apply {
                            topMargin = 12.dpToPx(this@AdPostDynamicActivity)
                        }
                    }
                    // Plus icon
                    val plusIcon = TextView(this).apply {
                        text = "+"
                        setTextColor(ContextCompat.getColor(this@AdPostDynamicActivity, R.color.grey100))
                        textSize = 19f
                    }

                    val uploadText = TextView(this).apply {
                        text = "Add File"
                        setTextColor(ContextCompat.getColor(this@AdPostDynamicActivity, R.color.grey100))
                        textSize = 16f
                        setPadding(12.dpToPx(this@AdPostDynamicActivity), 0, 0, 0)
                    }
                    uploadLayout.addView(plusIcon)
                    uploadLayout.addView(uploadText)


                    // Starts empty. After a pick it shows the file's display name, and after the
                    // close icon is tapped it shows the empty-field message. A weight of 1 lets it
                    // take the row's free width.
                    val textView = TextView(this)
                    textView.id=View.generateViewId()
                    textView.text = textView.resources.getString(R.string.fieldmustnotbeempty)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    textView.setPadding(24, 0, 24, 0)
                    textView.textSize = 12f
                    textView.text = ""
                    textView.visibility = View.VISIBLE
                    textView.setTextColor(Color.RED)

                    // Hidden until a file is picked or prefilled. This row, not the outer block,
                    // is the view stored for the field in fieldsByView and containersByName.
                    val fileRowLayout = LinearLayout(this).apply {
                        setId(View.generateViewId())
                        orientation = LinearLayout.HORIZONTAL
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(16, 4, 16, 4)
                        layoutParams = params
                        visibility = View.GONE
                        gravity=Gravity.CENTER_VERTICAL
                    }

                    val imageView = ImageView(this)
                    imageView.setId(View.generateViewId())
                    val layoutParams = LinearLayout.LayoutParams(
                        65, // width in pixels
                        65  // height in pixels
                    )
                    layoutParams.marginEnd = 16
                    imageView.layoutParams = layoutParams
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                    val deleteFileLayout = TextView(this)
                    // The fixed id 998899 marks the TextView that holds the file's URI string. The
                    // picker callback, prefill and collectFormData all find it by this id, so the
                    // three places must keep using the same number.
                    deleteFileLayout.setId(998899)
                    val textfileLayout = LinearLayout.LayoutParams(
                        80, // width in pixels
                        80  // height in pixels
                    )
                    textfileLayout.marginEnd = 16
                    deleteFileLayout.layoutParams = textfileLayout
                    // Stays GONE; it only stores text for collectFormData to read.
                    deleteFileLayout.visibility = View.GONE

                    imageView.load(R.drawable.ic_close_24)
                    // The close icon undoes a pick: the row hides again and the URI text is
                    // emptied. collectFormData then adds nothing for this field until a new file
                    // is picked.
                    imageView.setOnClickListener {
                        textView.text = textView.resources.getString(R.string.fieldmustnotbeempty)
                        textView.visibility = View.VISIBLE
                        textView.setTextColor(Color.RED)
                        fileRowLayout.visibility = View.GONE
                        deleteFileLayout.text = ""
                        deleteFileLayout.visibility = View.GONE
                    }

                    fileRowLayout.addView(textView)
                    fileRowLayout.addView(deleteFileLayout)
                    fileRowLayout.addView(imageView)
                    fieldsByView[fileRowLayout] = items
                    containersByName[items.name] = fileRowLayout

                    val allowfiletypes = TextView(this).apply {
                        text = "Allowed file types: PNG, JPG, JPEG, SVG, PDF"
                        setTextColor(ContextCompat.getColor(this@AdPostDynamicActivity, R.color.white))
                        textSize = 14f
                        this.layoutParams = LinearLayout.LayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        ).apply {
                            topMargin = 8.dpToPx(this@AdPostDynamicActivity)
                        }
                    }


                    // Records which row to fill before launching, because the picker result
                    // arrives in one shared callback with no link to the tapped row. The MIME
                    // filter limits the picker to images and PDFs.
                    uploadLayout.setOnClickListener {
                    pendingFileRow = fileRowLayout
                    filePickerLauncher.launch(arrayOf("image/*", "application/pdf"))

                    }


                    // Add all views
                    rootLayout.addView(uploadLayout)
                    rootLayout.addView(fileRowLayout)
                    rootLayout.addView(allowfiletypes)

                    container.addView(rootLayout)
                }
                "dropdown"->{
                    // The adapter's first entry is the localized select placeholder, so the
                    // field's own values start at position 1.
                    val values = items.values
                    val colorList = ArrayList<String>()
                    colorList.add(resources.getString(R.string.select))
                    for (j in values.indices) {
                        colorList.add(values[j])
                    }

// Create and configure CardView
                    val cardView = CardView(this, null)
                    cardView.radius = 30f
                    cardView.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white))
                    cardView.cardElevation = 8f

// Optional: Set layout params for the CardView
                    val cardParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    cardParams.setMargins(16, 16, 16, 16)
                    cardView.layoutParams = cardParams


// Create Spinner inside the CardView
                    val spinnerLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                    spinnerLayoutParams.setMargins(0, 0, 16, 0)

                    // The Spinner itself is the registered view; prefill looks up the stored value
                    // in its adapter.
                    val spinner = Spinner(this).apply {
                        setId(View.generateViewId())
                        adapter = ArrayAdapter(
                            this@AdPostDynamicActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            colorList
                        )
                        layoutParams = spinnerLayoutParams
                        setBackground(ContextCompat.getDrawable(context,R.drawable.spinner_background))

                    }
                    fieldsByView[spinner] = items
                    containersByName[items.name] = spinner

                    val parent = LinearLayout(this)
                    parent.orientation = LinearLayout.VERTICAL
                    parent.setPadding(8, 8, 8, 8)
                    parent.addView(spinner)


                    cardView.addView(parent)

                    container.addView(cardView)

                }
                "color" ->{
                    val values = items.values
                    val colorLayout = GridLayout(this).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Color names are laid out four per row.
                    colorLayout.columnCount = 4
                    for (colorName in values) {
                        val colorButton = Button(this).apply {
                            text = colorName
                            setBackgroundColor(ContextCompat.getColor(this@AdPostDynamicActivity,R.color.white))
                            setTextColor(ContextCompat.getColor(this@AdPostDynamicActivity,R.color.black))
                            setPadding(8, 8, 8, 8)
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setOnClickListener {
                            }
                        }
                        colorLayout.addView(colorButton)
                    }
                    container.addView(colorLayout)
                }
                "radio"->{
                    // Create and configure CardView
                    val cardView = CardView(this, null)
                    cardView.radius = 20f
                    cardView.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white))
                    cardView.cardElevation = 8f

// Optional: Set layout params for the CardView
                    val cardLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    cardLayoutParams.setMargins(16, 16, 16, 16)
                    cardView.layoutParams = cardLayoutParams
                    // Create ChipGroup inside the CardView
                    val chipGroup = ChipGroup(this).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(16, 16, 16, 16)
                        }
                        // Single selection allows at most one checked chip. collectFormData also
                        // stops at the first checked chip it meets.
                        isSingleSelection = true
                    }

                    for (j in items.values.indices) {
                        val chip = Chip(this).apply {
                            text = items.values[j]
                            isCheckable = true
                            isClickable = true
                            setPadding(32, 8, 32, 8)
                            setChipBackgroundColorResource(R.color.white)
                            setTextColor(ContextCompat.getColor(this@AdPostDynamicActivity,R.color.black))
                            chipStrokeWidth = 2f
                            chipStrokeColor = getColorStateList(R.color.black)
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    chipGroup.clearCheck() // Uncheck previous if needed
                                    this.isChecked = true
                                }
                            }
                        }
                        chipGroup.addView(chip)
                    }
                    val textView = TextView(this)
                    textView.id=View.generateViewId()
                    textView.text = textView.resources.getString(R.string.fieldmustnotbeempty)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    textView.setPadding(24, 0, 24, 0)
                    textView.textSize = 12f
                    textView.visibility = View.INVISIBLE
                    textView.setTextColor(Color.RED)
                    // The ChipGroup is the registered input view, and the checked chip's label is
                    // the stored value.
                    fieldsByView[chipGroup] = items
                    containersByName[items.name] = textView
                    cardView.addView(chipGroup)
                    container.addView(cardView)

                }
                "checkbox"->{
                    val checkboxes = mutableListOf<CheckBox>()

                    val checkboxLayout = GridLayout(this).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Two checkboxes per row. Each CheckBox is keyed to the same field in
                    // fieldsByView, while the grid is what validation reads for the field.
                    checkboxLayout.columnCount = 2
                    for (i in items.values.indices) {
                        val checkbox = CheckBox(this).apply {
                            text = items.values[i]
                            id = View.generateViewId()
                            setPadding(16, 8, 8, 8)
                        }
                        checkboxes.add(checkbox)
                        checkboxLayout.addView(checkbox)
                        fieldsByView[checkbox] = items
                        containersByName[items.name] = checkboxLayout
                    }
                    val selected = checkboxes.filter { it.isChecked }
                    val selectedItems = selected.joinToString { it.text.toString() }

// Create and configure CardView
                    val cardView = CardView(this, null)
                    cardView.radius = 30f
                    cardView.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white))
                    cardView.cardElevation = 8f

// Optional: Set layout params for the CardView
                    val cardLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    cardLayoutParams.setMargins(16, 16, 16, 16)
                    cardView.layoutParams = cardLayoutParams

                    cardView.addView(checkboxLayout)

                    container.addView(cardView)

                }
                else -> {
                }
            }
        }

        // The picker is registered inside onCreate, as the Activity Result API requires before the
        // activity starts. Any exception here is only printed.
        try {
            // OpenDocument delivers null when the user backs out, and then nothing changes.
            filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()){uri: Uri? ->
                uri?.let {
                    var fileName: String? = null

                    // Always handle content URIs safely
                    if (it.scheme == "content") {
                        // For content URIs, the display name comes from the DISPLAY_NAME column of
                        // the first row. An empty cursor or a null query result leaves the name
                        // null.
                        fileName = contentResolver.query(it, null, null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                            } else {
                                null
                            }
                        }
                    }

                    // Fallback for non-content URIs or when query fails/returns null
                    if (fileName == null) {
                        // Falls back to the last path segment: a path of /docs/scan.pdf yields
                        // scan.pdf, and a path without a slash is used whole.
                        val path = it.path
                        fileName = path
                        if (path != null) {
                            val cut = path.lastIndexOf('/')
                            if (cut != -1) {
                                fileName = path.substring(cut + 1)
                            }
                        }
                    }

                    // A URI with neither a display name nor a path throws here.
                    fileName!!
                    val inputStream = contentResolver.openInputStream(it)
                    // The name is split at its last dot into a prefix and a suffix. The prefix is
                    // padded with underscores to the three characters createTempFile needs, so
                    // "a.pdf" gives prefix "a__" and suffix ".pdf". A unique number goes between
                    // them inside cacheDir.
                    val fileInfo = File.createTempFile(
                        fileName.substringBeforeLast(".").padEnd(3, '_'),
                        "." + fileName.substringAfterLast("."),
                        cacheDir
                    )
                    // Copies the picked content into the cache file; a null stream leaves the file
                    // empty.
                    inputStream?.use { input ->
                        fileInfo.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }

                    fileInfo.toString()
                    // The picked file is written into the fileinput row whose upload button
                    // was tapped.
                    for ((viewObj, itemsData) in fieldsByView) {
                        // Every TextView child first gets the display name. The 998899 child then
                        // gets the full URI string, which is what collectFormData sends. The
                        // visible error TextView therefore shows the file name in place of the
                        // empty-field message.
                        if (viewObj is LinearLayout && itemsData.type == "fileinput" && (pendingFileRow == null || viewObj == pendingFileRow)) {
                            viewObj.visibility = View.VISIBLE
                            for (q in 0 until viewObj.childCount) {
                                val child = viewObj.getChildAt(q)
                                if (child is TextView) {
                                    child.setMaxLines(1)
                                    child.maxLines = 1
                                    child.ellipsize = TextUtils.TruncateAt.END
                                    child.text = fileName
                                    if (child is TextView && child.id == 998899) {
                                        it.toString()
                                        child.text = it.toString()
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



// Prefill runs last because it needs fieldsByView fully built. For each view it scans the stored
// custom fields for one with the same id, applies that entry's values and stops scanning. Stored
// fields whose ids are not on the form are ignored.
if (!isCreate){
   val  passPostinfo = intent.getParcelableExtra<SectionData>("passPostinfo")
    this.passPostinfo = passPostinfo
    passPostinfo.toString()
    // Edit mode requires the "passPostinfo" extra. Prefill runs only when that extra holds at
    // least one custom field.
    if (passPostinfo!!.custom_fields != null && passPostinfo.custom_fields!!.isNotEmpty() && passPostinfo.custom_fields!!.size > 0){

        for ((viewObj, itemsData) in fieldsByView) {
            val xid = itemsData.id.toString()
            for (index in passPostinfo.custom_fields!!.indices) {
                val sub_sub_items = passPostinfo.custom_fields!![index]!!
                val sub_sub_idx = sub_sub_items.id

                if (itemsData.id == sub_sub_items.id) {


                    if (viewObj is EditText) {
                        // Only the first stored value is shown in a text or number field.
                        if (sub_sub_items.value!!.isNotEmpty() && sub_sub_items.value!!.size > 0) {
                                viewObj.setText(sub_sub_items.value!![0])
                            }
                    }
                    if (viewObj is Spinner) {
                        if (!sub_sub_items.value.isNullOrEmpty()) {
                            val item = sub_sub_items.value!![0]
                            val spinner = viewObj

                            // getPosition returns -1 for a value missing from the list, and the
                            // spinner then stays on the placeholder at position 0.
                            val adapter = spinner.adapter as ArrayAdapter<Any>
                            val position = adapter.getPosition(item)

                            if (position >= 0) {
                                spinner.setSelection(position)
                            }
                        }
                    }
                    // Checks the chip whose label equals the first stored value; single selection
                    // unchecks any other chip.
                    if (viewObj is ChipGroup) {
                        val chipGroup = viewObj as ChipGroup
                        for (i in 0 until chipGroup.childCount) {
                            val chip = chipGroup.getChildAt(i) as Chip
                            if (sub_sub_items.value!!.isNotEmpty() && sub_sub_items.value!!.size > 0) {
                                val labelToSelect = chip.text.toString()
                                if (labelToSelect == sub_sub_items.value!![0]) {
                                    chip.isChecked = true
                                }
                            }
                        }
                    }



                    // Each CheckBox of a field is its own map entry, so each checks itself when
                    // its label appears anywhere in the stored list. For example,
                    // ["Wifi","Parking"] checks both boxes.
                    if (viewObj is CheckBox) {
                        if (sub_sub_items.value.isNullOrEmpty()) {
                            // A checkbox field with no stored values is skipped, and prefill
                            // goes on with the next view.
                            break
                        } else {
                        for (product in sub_sub_items.value!!.indices) {
                        val product_values = sub_sub_items.value!![product]

                            with(viewObj) {
                                if (this is CheckBox) {
                                    if (text.toString() == product_values) this.isChecked = true
                                }
                            }
                        }
                    }
                    }
                    // A stored file is shown by its URI's last path segment. The full URI string
                    // goes into the 998899 TextView, so collectFormData sends it again unless the
                    // user removes it.
                    if (viewObj is LinearLayout && itemsData.type == "fileinput") {
                                if (sub_sub_items.value!!.isNotEmpty() && sub_sub_items.value!!.size > 0) {
                                viewObj.visibility = View.VISIBLE
                                val imageUri = sub_sub_items.value!![0].toUri()
                                val fileName = imageUri.lastPathSegment
                                for (q in 0 until viewObj.childCount) {
                                val child = viewObj.getChildAt(q)
                                if (child is TextView) {


                                    if (sub_sub_items.value!!.isNotEmpty() && sub_sub_items.value!!.size > 0) {
                                            child.setMaxLines(1)
                                            child.maxLines = 1
                                            child.ellipsize = TextUtils.TruncateAt.END
                                            child.text = fileName + ""
                                        }
                                    else{
                                        return
                                    }
                                    if (child is TextView && child.id == 998899) {
                                            imageUri.toString()
                                            child.text = imageUri.toString()
                                        }
                                    }
                                }
                            }
                            else{
                                // A stored file value that is empty is skipped, and prefill
                                // goes on with the next view.
                                break
                            }
                    }
                    // Stops at the first stored field with a matching id.
                    break
                }
            }
        }
    }}
}

    /**
     * Builds one text or number field. The EditText goes in a padded column, followed by a row
     * with the hidden error text on the left and a used/max character counter on the right, all
     * appended to container in that order. The EditText goes into fieldsByView and inputsByName,
     * and the error TextView into containersByName; the two name-keyed maps use the field name.
     */
    private fun addViewTextNumber(data: PostCustomFieldsData,container: LinearLayout) {
        val maxCharacter = data.max_length
        val hint = data.name

        val cardView = CardView(this, null)
        cardView.radius = 30f
        cardView.setBackgroundResource(R.drawable.edittext_background)
        cardView.cardElevation = 8f
        val cardViewLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        cardViewLayoutParams.setMargins(16, 16, 16, 16)
        cardView.layoutParams = cardViewLayoutParams

        val editText = EditText(this) // Create EditText
        editText.hint = "Enter $hint" // Set hint text
        editText.id = View.generateViewId()
        editText.setTextColor(ContextCompat.getColor(editText.context,R.color.black))
        editText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        editText.setPadding(24, 28, 28, 24)
        editText.textSize = 16f

        // A number field gets a digits-only keyboard type, a textbox gets the person-name text
        // variation, and any other type gets plain text.
        when (data.type) {
            "number" -> editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            "textbox" -> editText.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            else -> editText.inputType = android.text.InputType.TYPE_CLASS_TEXT
        }

        val textView = TextView(this)
        textView.id=View.generateViewId()
        textView.text = textView.resources.getString(R.string.fieldmustnotbeempty)
        textView.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        textView.setPadding(24, 0, 24, 0)
        textView.textSize = 12f
        textView.visibility = View.INVISIBLE
        textView.setTextColor(Color.RED)
        fieldsByView[editText] = data
        inputsByName[hint] = editText
        containersByName[hint] = textView

        // Starts at "0/max" and is refreshed on every edit.
        val username_counter = TextView(this)
        username_counter.text =
            "0" + "/" + maxCharacter.toString()
        username_counter.setPadding(24, 0, 24, 0) // Padding adjustment for consistency
        username_counter.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        username_counter.textSize = 12f
        username_counter.setTextColor(ContextCompat.getColor(this, R.color.grey100))
        username_counter.gravity=(Gravity.END)

        // LengthFilter drops input beyond max_length, so the counter cannot go past it.
        editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                maxCharacter
            )
        )

        // Add a TextWatcher to handle counter updates and capital letter conversion
        editText
            .addTextChangedListener(
                object : TextWatcher {
                    // Replacing the first character edits the Editable from inside its own
                    // watcher, which calls afterTextChanged again. The nested call finds an
                    // upper-case first letter and only updates the counter, so this happens once.
                    // Any edit also hides the error text.
                    override fun afterTextChanged(arg0: Editable?) { // Auto-capitalize first character if it's lowercase
                        if (arg0 != null) {
                            if (arg0.length > 0) {
                                val firstCharacter = arg0[0]
                                if (Character.isLowerCase(firstCharacter)) {
                                    val capitalizedFirstCharacter = Character.toUpperCase(
                                        firstCharacter
                                    )
                                    arg0.replace(
                                        0,
                                        1,
                                        capitalizedFirstCharacter.toString()
                                    )
                                }
                            }

                            // Update the counter based on input length
                            val currentLength = arg0.length

                            // For example, with max_length 30 and the text "Blue car", the counter
                            // reads 8/30.
                            val counter =
                                currentLength.toString() + "/" + maxCharacter
                            username_counter.text = counter

                            editText.setBackgroundResource(R.drawable.edittext_background)
                            if (textView.visibility == View.VISIBLE) {
                                textView.visibility = View.INVISIBLE
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
            )


        val child_parent = LinearLayout(this)
        child_parent.orientation = LinearLayout.VERTICAL
        child_parent.setPadding(16, 16, 16, 16)
        editText.setBackgroundResource(R.drawable.edittext_background)

        child_parent.addView(editText)
        container.addView(child_parent)

        val parent = LinearLayout(this)
        parent.orientation = LinearLayout.HORIZONTAL
        val pramsPaent = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        pramsPaent.setMargins(16, 4, 16, 4)
        parent.layoutParams = pramsPaent
        parent.gravity = (Gravity.CENTER_VERTICAL)
        parent.addView(textView)
        parent.addView(username_counter)
        container.addView(parent)
    }


    /**
     * Shows or hides the view stored under the field name in containersByName; INVISIBLE keeps the
     * view's space in the layout. A name with no entry throws.
     */
    fun setErrorVisible(keys: String, visible: Boolean) {
        containersByName[keys]!!.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Checks that every checkbox field has at least one selection
     */
    private fun validateForm(): Boolean {
        // Ref.BooleanRef lets each ValidateFormLambda clear one shared flag. Once any checkbox
        // field has no selection the result is false, and every empty field still gets its own
        // snackbar.
        val isValid = Ref.BooleanRef()
        isValid.element = true
        for (data in paymentTransactions.orEmpty()) {
            if (data.type == "checkbox") {
                val validator = ValidateFormLambda(data, this, isValid)
                // Walks every container; the validator acts only on the entry whose key equals
                // this field's name.
                containersByName.forEach { (key, value) -> validator(key, value) }
            }
        }
        return isValid.element
    }

    /**
     * Builds a JSON object keyed by the field id as a string, each value an array, for example
     * {"12":["Red"],"15":["Yes"]}. Empty text and unchecked boxes add nothing. File URIs go into
     * valuesById instead, and each call rebuilds it.
     */
    fun collectFormData(): JSONObject {
        val formData= JSONObject()
        // Cleared first so that repeated Next taps do not pile up URIs from an earlier pass.
        valuesById.clear()
        for ((viewObj, itemsData) in fieldsByView) {
            when (viewObj) {
                is EditText -> {
                    val name = itemsData.name
                    val value = viewObj.text.toString().trim()
                    if (value.isNotEmpty()) {
                        formData.appendValue(itemsData.id.toString(), value)
                    }
                }

                is Spinner -> {
                    // A spinner left on an entry reading "Select" adds nothing for its field.
                    val value = viewObj.selectedItem.toString()
                    if (value != "Select") {
                        formData.appendValue(itemsData.id.toString(), value)
                    }
                }

                is ChipGroup -> {
                    // Only the first checked chip is taken, so a radio field yields a one-element
                    // array.
                    for (u in 0 until viewObj.childCount) {
                        val chip = viewObj.getChildAt(u) as Chip
                        if (chip.isChecked) {
                            val selectedText = chip.text.toString()
                            if (selectedText.isNotEmpty()) {
                                formData.appendValue(itemsData.id.toString(), selectedText)
                                break
                            }
                        }
                    }
                }

                is CheckBox -> {
                    // Each checked box appends its label to its field's array. For example,
                    // checking Wifi and Parking for field 20 gives {"20":["Wifi","Parking"]}.
                    if (viewObj.isChecked) {
                        val selectedText = viewObj.text.toString()
                        if (selectedText.isNotEmpty()) {
                            formData.appendValue(itemsData.id.toString(), selectedText)
                        }
                    }
                }

                is LinearLayout -> {
                    when (itemsData.type) {
                        "fileinput" -> {
                            // Only the 998899 child counts and the visible name text is ignored.
                            // The URI goes into valuesById rather than into the JSON.
                            for (a in 0 until viewObj.childCount) {
                                val child = viewObj.getChildAt(a)
                                if (child is TextView) {
                                    if (child is TextView && child.id == 998899) {
                                        val amenityValue = child.text.toString()
                                        if (amenityValue.isNotEmpty()) {
                                            valuesById.getOrPut(itemsData.id.toString().toInt()) { arrayListOf() }.add(
                                                amenityValue
                                            )
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return formData
    }

}
