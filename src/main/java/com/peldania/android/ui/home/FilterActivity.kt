/*
 * Builds a filter screen whose custom-field inputs are generated at runtime from the fields that
 * ItemDataViewModel fetches for a category, then returns the chosen filter to the caller. onCreate
 * wires the buttons and starts collecting callCustomFields. It then restores a saved
 * Global.searchFilterParams and requests fields for the saved category or for the "categoriId"
 * intent extra; onNewIntent can request them again for a new category. Each response clears and
 * refills dynamicContainer and the lookup maps namedViews, viewToField and errorViewsByName, which
 * the apply handlers and the restore step read. addFilterValue is the shared writer: it appends to
 * one JSONArray per key and mirrors numeric field-id keys into customFieldValues.
 */
package com.peldania.android.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityFilterBinding
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.PostCustomFieldsData
import com.peldania.android.domain.model.SearchFilterParams
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.utils.Global
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen for choosing price range, posting order, category, location and category-specific custom
 * fields. Applying stores the choice in Global and returns it to the caller with RESULT_OK under
 * "setData" and "searchFilterParams".
 */
@AndroidEntryPoint
class FilterActivity : Hilt_FilterActivity() {
    /**
     * Copy of the field list from the last successful response that had at least one field; it
     * stays as it was when a later response is empty or has a non-200 code.
     */
    var customFields: ArrayList<PostCustomFieldsData>? = null
    lateinit var dataViewModel: ItemDataViewModel
    lateinit var binding: ActivityFilterBinding
    /**
     * Parent of all generated field views; it is emptied before each rebuild and on every empty or
     * non-200 response.
     */
    var dynamicContainer: LinearLayout? = null
    var isLoading: Boolean = false
    val pendingViews: MutableMap<Any, Any> =
        mutableMapOf()
    /**
     * Field name to input view. For fields with values, the header label is stored first;
     * addTextInputField then replaces it with the EditText for textbox and number fields, so
     * dropdown, radio and checkbox fields keep their header TextView here.
     */
    val namedViews: MutableMap<String, View> = mutableMapOf()
    /**
     * Input view to its field, used to restore saved values after a rebuild. Spinners, ChipGroups
     * and EditTexts each get one entry, while checkbox fields get one entry per CheckBox.
     */
    val viewToField: MutableMap<View, PostCustomFieldsData> = mutableMapOf()
    /**
     * Field name to the view that shows its error state: a TextView for text, number and radio
     * fields, the Spinner itself for dropdowns, and the GridLayout for checkbox groups.
     */
    val errorViewsByName: MutableMap<String, View> = mutableMapOf()

    /**
     * Set only when Global.searchFilterParams exists at startup; while it is false, the response
     * handler skips restoring values into the new views.
     */
    var hasSavedFilters = false

    /**
     * Registered as a property initializer so it exists before the activity is started, which
     * registerForActivityResult requires. A RESULT_OK result writes its "result_key" string into
     * timeLabel, and the order_by mapping later reads that label.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val value = data?.getStringExtra("result_key")
                binding.timeLabel.text = value
            }
        }

    var categoryId: String = ""
    /**
     * Field id to chosen values. Only addFilterValue writes to it, for keys that parse as an Int,
     * and the restore step reads it by PostCustomFieldsData.id.
     */
    var customFieldValues: HashMap<Int, List<String>>? = null
    var location: LocationModel? = null

    var additemIntentModel: AdditemIntentModel? = null

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        dynamicContainer = binding.dynamicContainer

        binding.toolBarBinding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Gives addFilterValue a non-null map on a first visit; a saved filter replaces it in the
        // restore block below.
        customFieldValues = HashMap()

        binding.filterLabel.setOnClickListener {
            val minPrice = binding.minPriceInput.text.toString()
            val maxPrice = binding.maxPriceInput.text.toString()
            val timePosted = binding.timeLabel.text.toString()

            val json = JSONObject()

            // Always include price values
            json.put("min_price", minPrice)
            json.put("max_price", maxPrice)

            // Log all values
            Log.d("FILTER_VALUES", "minPrice: $minPrice")
            Log.d("FILTER_VALUES", "maxPrice: $maxPrice")

            // Order by selection
            val order = when (timePosted) {
                getString(R.string.new_) -> "new"
                getString(R.string.old) -> "old"
                getString(R.string.highest) -> "highest"
                getString(R.string.lowest) -> "lowest"
                else -> "new"
            }

            json.put("order_by", order)
            Log.d("FILTER_VALUES", "orderBy: $order")

            // Collect custom field values
            val keyValueStorage = mutableMapOf<String, String>()
            Log.d("FILTER_VALUES", "Begin collecting custom field values...")

            // Keys here are field names, not ids, so addFilterValue's toIntOrNull check fails and
            // these values reach only the JSON and keyValueStorage, never customFieldValues.
            namedViews.forEach { (key, value) ->
                if (value is CardView) {
                    val binderDetails = (value as CardView?)!!.findViewById<View>(R.id.text_binder)
                    // The CardView branch looks up a child with id text_binder and reads whichever
                    // of GridLayout, EditText or TextView it turns out to be.
                    if (binderDetails is GridLayout) {
                        // Joins the text of every CheckBox child whether or not it is checked,
                        // giving one string such as "Red, Blue" as a single value.
                        val gridValue =
                            binderDetails.children.filterIsInstance<CheckBox>()
                                .joinToString(", ") { it.text.toString() }
                        Log.d("FILTER_VALUES", "Custom (CheckBoxes): $key = $gridValue")
                        addFilterValue(json, key, gridValue, false)
                        keyValueStorage[key] = gridValue
                    } else if (binderDetails?.javaClass == EditText::class.java) {
                        val editTextValue = ((binderDetails as EditText?)!!).getText()
                            .toString()
                        Log.d("FILTER_VALUES", "Custom (EditText): $key = $editTextValue")
                        addFilterValue(json, key, editTextValue, false)

                        keyValueStorage[key] = editTextValue
                    } else if (binderDetails?.javaClass == TextView::class.java) {
                        val editTextValue = ((binderDetails as TextView?)!!).getText()
                            .toString()
                        Log.d("FILTER_VALUES", "Custom (EditText): $key = $editTextValue")
                        addFilterValue(json, key, editTextValue, false)

                        keyValueStorage[key] = editTextValue
                    }
                } else if (value is EditText) {
                    val editTextValue = value.text.toString()
                    Log.d("FILTER_VALUES", "Custom (EditText): $key = $editTextValue")
                    addFilterValue(json, key, editTextValue, false)
                    keyValueStorage[key] = editTextValue
                } else if (value is GridLayout) {
                    val gridValue =
                        value.children.filterIsInstance<CheckBox>().joinToString(", ") { it.text.toString() }
                    Log.d("FILTER_VALUES", "Custom (CheckBoxes): $key = $gridValue")
                    addFilterValue(json, key, gridValue, false)
                    keyValueStorage[key] = gridValue
                } else if (value is ChipGroup) {
                    // Each checked chip is added to the JSON array, while keyValueStorage keeps
                    // only the last checked chip's text.
                    value.children.filterIsInstance<Chip>().forEach { chip ->
                        if (chip.isChecked) {
                            Log.d("FILTER_VALUES", "Custom (Chip): $key = ${chip.text}")
                            addFilterValue(json, key, chip.text.toString(), false);
                            keyValueStorage[key] = chip.text.toString()
                        }
                    }
                }
                else if (value is TextView) {
                    // The header labels stored in namedViews for dropdown, radio and checkbox
                    // fields land here, so the field's label text becomes its value.
                    val textValue = value.text.toString()
                    Log.d("FILTER_VALUES", "Custom (Chip): $key = $textValue")
                    addFilterValue(json, key, textValue, false);
                    keyValueStorage[key] = textValue
                } else if (value is Spinner) {
                    val textValue = value.selectedItem.toString()
                    Log.d("FILTER_VALUES", "name_of_ad = $textValue")
                    addFilterValue(json, key, textValue, false);
                    keyValueStorage[key] = textValue
                }
            }
            // Put after the custom fields, so a field key equal to "category_id" cannot replace the
            // category id.
            json.put("category_id", categoryId);

            Log.d("FILTER_VALUES", "Final JSON: $json");
            // keyValueStorage is stored as a JSON-encoded string inside the object, not as a
            // nested JSONObject.
            json.put("key_value_storage", Gson().toJson(keyValueStorage))

            Global.categoryParamFilter = json
            Global.isFirstFilter = false
            Global.canUserClearFilters = true
            // The JSON string, the raw labels and the parsed prices are kept together so the next
            // visit can refill this screen from Global.searchFilterParams.
            Global.searchFilterParams = SearchFilterParams().apply {
                this.customFields = json.toString()
                this.postedSince = timePosted
                // An empty or non-numeric input becomes null, and the restore block then shows an
                // empty field instead of a number.
                this.minPrice = minPrice.toDoubleOrNull();
                this.maxPrice = maxPrice.toDoubleOrNull();
                this.parsedCateId = this@FilterActivity.categoryId;
                this.parsedCateName = binding.categoryLabel.text.toString();
                // Hands over the same map instance, not a copy, so later writes through
                // addFilterValue also change these params.
                this.customFilesList = customFieldValues
                this.locationmodel = location
            }


            // "isFiltered" is true on both apply and reset, so the caller reloads in either case. The
            // list screen takes the new params from "setData" and "searchFilterParams".
            val resultIntent = Intent().apply {
                putExtra("isFiltered", true)
                putExtra("setData", "yes")
                putExtra("searchFilterParams", Global.searchFilterParams)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        // Apply goes to FilterClickListener, the fuller of the two, which replaces the handler
        // above: it reads each custom field's input by field id (viewToField), the chosen category
        // and place, and returns them under "setData" and "searchFilterParams".
        binding.filterLabel.setOnClickListener(FilterClickListener(this, 1))

        // Reset sends an empty SearchFilterParams instead of null, so the next onCreate still
        // enters the restore block and hasSavedFilters becomes true.
        binding.resetLabel.setOnClickListener {

            val defaultJson = JSONObject().apply {
                put("min_price", "");
                put("max_price", "");
                // Reset uses "all-time" as its order, a value the apply mapping above never
                // produces.
                put("order_by", "all-time");
            }

            Global.categoryParamFilter = defaultJson
            // isFirstFilter goes back to true here, whereas apply sets it to false.
            Global.isFirstFilter = true
            Global.canUserClearFilters = true
            Global.searchFilterParams = SearchFilterParams().apply {
            }

            val resultIntent = Intent().apply {
                putExtra("isFiltered", true)
                putExtra("setData", "yes")
                putExtra("searchFilterParams", Global.searchFilterParams)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        binding.toolBarBinding.titleText.text = resources.getString(R.string.filter)
        binding.timeLabel.setOnClickListener(FilterClickListener(this, 3))


        // Collected in lifecycleScope, so every emission for the activity's lifetime rebuilds the
        // field views, including emissions from a later getCustomFields call made in onNewIntent.
        dataViewModel.callCustomFields.onEach {
            when (it) {
                is ApiResponse.Success -> {
                    val res = it.data
                    val categoryPosition = defaultPosition
                    // The maps are cleared before the status is checked, so views from an earlier
                    // category never stay as keys, even when the new response fails its checks.
                    namedViews.clear()
                    viewToField.clear()
                    errorViewsByName.clear()
                    if (res.code == 200) {
                        // A null or empty field list leaves an empty container and empty maps.
                        if (res.data != null && res.data!!.size > 0) {
                            customFields = ArrayList()
                            customFields?.clear()
                            customFields!!.addAll(res.data!!)

                            // Old views are removed before any new ones are added; without this, a
                            // second response would stack two sets of inputs.
                            dynamicContainer?.removeAllViews()
                            for (data in customFields!!) {
                                val type = data.type
                                val name = data.name
                                val required = data.required
                                val values = data.values
                                val hasValues = !values.isNullOrEmpty()
                                val textLabel = TextView(this)
                                textLabel.text = name
                                textLabel.textSize = 16f
                                textLabel.setPadding(16, 8, 8, 8)
                                // Only fields with values get a header row. Each type branch below
                                // also requires hasValues, so a field with no values adds no view
                                // at all.
                                if(hasValues) {
                                    val rowLayout = LinearLayout(this).apply {
                                        orientation = LinearLayout.HORIZONTAL
                                        layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            setMargins(16, 4, 16, 4)
                                        }
                                        gravity = Gravity.CENTER_VERTICAL
                                    }

// Icon (ImageView)
                                    val imageView = ImageView(this).apply {
                                        // A raw pixel size, not dp, so the icon appears smaller on
                                        // denser screens.
                                        val size = 80
                                        layoutParams = LinearLayout.LayoutParams(size, size).apply {
                                            marginEnd = 16
                                        }
                                        scaleType = ImageView.ScaleType.CENTER_CROP
                                    }

// Text (TextView with custom field name)
                                    val keyTextView = TextView(this).apply {
                                        this.text = data.name
                                        this.textSize = 16f
                                        this.id = View.generateViewId()
                                        this.setTextColor(resources.getColor(R.color.black))
                                        setPadding(16, 8, 8, 8)
                                        layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        gravity = Gravity.END
                                    }

                                    // Written before the type branch runs, which lets
                                    // addTextInputField replace this entry for textbox and number
                                    // fields.
                                    namedViews[data.name] = keyTextView
                                    val imageUrl =data.image
                                    // Use Coil to load image
                                    imageView.load(imageUrl)

// Add both to the row layout
                                    rowLayout.addView(imageView)
                                    rowLayout.addView(keyTextView)
                                    dynamicContainer!!.addView(rowLayout)
                                }

                                // An unrecognized type adds nothing beyond the header row.
                                when (type) {
                                   "textbox" -> {
                                        if (hasValues) {
                                            addTextInputField(
                                                data,
                                                dynamicContainer
                                            )
                                        }
                                    }

                                    "number" -> {
                                        if (hasValues) {
                                            addTextInputField(
                                                data,
                                                dynamicContainer
                                            )
                                        }
                                    }


                                    "dropdown" -> {
                                        if (hasValues) {
                                            // The list is copied so the prompt is not inserted
                                            // into the field's own values. Position 0 holds the
                                            // prompt, so with values ["Petrol","Diesel"], "Diesel"
                                            // sits at index 2.
                                            val promptList =
                                                ArrayList(values)
                                            promptList.add(
                                                0,
                                                resources.getString(R.string.select)
                                            )
                                            val spinnerlayout = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            spinnerlayout.setMargins(16, 16, 16, 16)


                                            val spinnerCard = CardView(this)
                                            spinnerCard.radius = 30f
                                            spinnerCard.setCardBackgroundColor(
                                                ContextCompat.getColor(
                                                    this,
                                                    R.color.white
                                                )
                                            )
                                            spinnerCard.cardElevation = 8f

                                            spinnerCard.layoutParams = spinnerlayout


                                            val layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            layoutParams.setMargins(0, 0, 16, 0)
                                            val spinner = Spinner(this)
                                            spinner.id = View.generateViewId()

                                            val adapter = ArrayAdapter(
                                                this,
                                                android.R.layout.simple_spinner_dropdown_item,
                                                promptList
                                            )
                                            spinner.adapter = adapter
                                            spinner.setLayoutParams(layoutParams)

                                            spinner.background = ContextCompat.getDrawable(
                                                spinner.context,
                                                R.drawable.spinner_background
                                            )

                                            // The spinner is not put in namedViews, so it is read
                                            // only through viewToField.
                                            viewToField[spinner] = data
                                            errorViewsByName[data.name] = spinner
                                            // Add sub layout for each text view to make vertical
                                            val inputlinear = LinearLayout(this)
                                            inputlinear.orientation = LinearLayout.VERTICAL
                                            inputlinear.setPadding(8, 8, 8, 8)
                                            inputlinear.addView(spinner)

                                            // Add input view to card view
                                            spinnerCard.addView(inputlinear)


                                            dynamicContainer!!.addView(spinnerCard)
                                        }
                                    }

                                    "color" -> {
                                        if (hasValues) {
                                            val colorValues = values
                                            val colorButtonGroup = GridLayout(this)
                                            colorButtonGroup.layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            // Buttons wrap four to a row, so six colours give two
                                            // rows of four and two.
                                            colorButtonGroup.columnCount = 4

                                            for (color in colorValues) {
                                                val colorButton = Button(this)
                                                colorButton.text = color
                                                colorButton.setBackgroundColor(
                                                    colorButton.resources.getColor(
                                                        R.color.black
                                                    )
                                                )
                                                colorButton.setTextColor(
                                                    colorButton.resources.getColor(
                                                        R.color.white
                                                    )
                                                )
                                                colorButton.setPadding(8, 8, 8, 8)
                                                colorButton.layoutParams =
                                                    ViewGroup.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )
                                                // The color buttons are not registered in
                                                // viewToField or namedViews, so the restore step
                                                // does not touch them.
                                                colorButton.setOnClickListener(
                                                    SortAndFilterClickListener(
                                                        colorButton,
                                                        this,
                                                        1
                                                    )
                                                )
                                                colorButtonGroup.addView(colorButton)
                                            }
                                            dynamicContainer!!.addView(colorButtonGroup)
                                        }
                                    }

                                    "radio" -> {
                                        if (hasValues) {
                                            val radioCard = CardView(this)
                                            radioCard.radius = 20f
                                            radioCard.setCardBackgroundColor(
                                                ContextCompat.getColor(
                                                    this,
                                                    R.color.white
                                                )
                                            )
                                            radioCard.cardElevation = 8f

                                            val layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                setMargins(16, 16, 16, 16)
                                            }
                                            radioCard.layoutParams = layoutParams

                                            val chipGroup = ChipGroup(this).apply {
                                                this.layoutParams = LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                ).apply {
                                                    setMargins(16, 16, 16, 16)
                                                }
                                                // Single selection is set on the group, and each
                                                // chip's listener also unchecks every other chip.
                                                // With chips A, B and C and A checked, checking B
                                                // leaves only B checked.
                                                isSingleSelection = true
                                            }

                                            for (radioValue in values) {
                                                val chip = Chip(this).apply {
                                                    text = radioValue
                                                    isCheckable = true
                                                    isClickable = true
                                                    setPadding(32, 8, 32, 8)
                                                    setChipBackgroundColorResource(R.color.white)
                                                    setTextColor(ContextCompat.getColor(this@FilterActivity, R.color.black))
                                                    chipStrokeWidth = 2f
                                                    chipStrokeColor =
                                                        this@FilterActivity.getColorStateList(R.color.black)
                                                }

                                                chip.setOnCheckedChangeListener { compoundButton, isChecked ->
                                                    if (isChecked) {
                                                        for (i in 0 until chipGroup.childCount) {
                                                            val otherChip = chipGroup.getChildAt(i)
                                                            if (otherChip is Chip && otherChip != compoundButton) {
                                                                otherChip.isChecked = false
                                                            }
                                                        }
                                                    }
                                                }

                                                chipGroup.addView(chip)
                                            }
                                            // The radio error view is recorded only in
                                            // errorViewsByName.
                                            val errorView = TextView(this)
                                            errorView.id = View.generateViewId()
                                            errorView.text =
                                                errorView.resources.getString(R.string.fieldmustnotbeempty)
                                            errorView.layoutParams =
                                                LinearLayout.LayoutParams(
                                                    0,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    1f
                                                )
                                            errorView.setPadding(24, 0, 24, 0)
                                            errorView.textSize = 12f
                                            errorView.visibility = View.INVISIBLE
                                            errorView.setTextColor(Color.RED)
                                            // Keying the ChipGroup lets the restore step match
                                            // chips by their text.
                                            viewToField[chipGroup] = data
                                            errorViewsByName[data.name] = errorView

                                            radioCard.addView(chipGroup)
                                            dynamicContainer!!.addView(radioCard)
                                        }
                                    }

                                    "checkbox" -> {
                                        if (hasValues) {
                                            val checkboxes =
                                                ArrayList<CheckBox>()
                                            val checkBoxGroup = GridLayout(this)
                                            checkBoxGroup.layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            // Two columns, so five values fill three rows.
                                            checkBoxGroup.columnCount = 2
                                            for (checkboxValue in values) {
                                                val checkBox =
                                                    CheckBox(this@FilterActivity)
                                                checkBox.text = checkboxValue
                                                checkBox.id = View.generateViewId()
                                                checkBox.setPadding(16, 8, 8, 8)
                                                checkboxes.add(checkBox)
                                                checkBoxGroup.addView(checkBox)
                                                // Every CheckBox maps to the same field, so the
                                                // restore step visits each box separately. The
                                                // errorViewsByName entry is rewritten with the same
                                                // group on every pass.
                                                viewToField[checkBox] = data
                                                errorViewsByName[data.name] = checkBoxGroup
                                            }
                                            val selectedValues =
                                                ArrayList<CheckBox>()
                                            for (checkBox in checkboxes) {
                                                if (checkBox.isChecked) {
                                                    selectedValues.add(checkBox)
                                                }
                                            }
                                            val checkedValues =
                                                selectedValues.joinToString { it.text.toString() }

                                            val checkBoxCard = CardView(this)
                                            checkBoxCard.radius = 30f
                                            checkBoxCard.setCardBackgroundColor(
                                                checkBoxCard.resources.getColor(
                                                    R.color.white
                                                )
                                            )
                                            checkBoxCard.cardElevation = 8f
                                            val layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            layoutParams.setMargins(16, 16, 16, 16)
                                            checkBoxCard.layoutParams = layoutParams
                                            checkBoxCard.addView(checkBoxGroup)

                                            dynamicContainer!!.addView(checkBoxCard)

                                        }
                                    }
                                }
                            }

                            // Restore previously saved filter values into the generated views
                            customFieldValues.let {
                                if (hasSavedFilters && !it.isNullOrEmpty()) {
                                    viewToField.forEach { (view, field) ->
                                        val fieldKey = field.id.toString()
                                        // Fields with no saved entry are skipped and keep their
                                        // default state.
                                        val savedValues = it[field.id] ?: return@forEach

                                        when (view) {
                                            is EditText -> {
                                                // Several saved values are shown joined, so
                                                // ["a","b"] becomes "a, b".
                                                view.setText(savedValues.joinToString(", "))
                                                fieldKey
                                            }
                                            is Spinner -> {
                                                // A safe cast; if the adapter is not an
                                                // ArrayAdapter, the spinner keeps its prompt.
                                                val adapter = view.adapter as? ArrayAdapter<String>
                                                adapter?.let {
                                                    // Selects the first saved value that exists among
                                                    // the items. Saved ["Diesel"] with items
                                                    // ["Select","Petrol","Diesel"] selects index 2; if
                                                    // none match, the selection is left unchanged.
                                                    savedValues.firstOrNull { saved ->
                                                        (0 until adapter.count).map { position ->
                                                            adapter.getItem(position)!!
                                                        }.contains(saved)
                                                    }?.let {
                                                        val index = adapter.getPosition(it)
                                                        if (index >= 0) view.setSelection(index)
                                                    }
                                                }
                                                fieldKey
                                            }
                                            is ChipGroup -> {
                                                // Each child is cast to Chip. Matching chips are
                                                // checked in order, and because each check unchecks
                                                // the others, saved ["A","B"] leaves only B checked.
                                                for (i in 0 until view.childCount) {
                                                    val chip = view.getChildAt(i) as Chip
                                                    if (chip.text.toString() in savedValues) {
                                                        chip.isChecked = true
                                                        chip.text.toString()
                                                    }
                                                }
                                            }
                                            is CheckBox -> {
                                                // Assigns membership directly, so a box whose text
                                                // is not saved is unchecked.
                                                view.isChecked =
                                                    savedValues.contains(view.text.toString())
                                                view.text.toString()
                                                view.isChecked
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            dynamicContainer?.removeAllViews()
                        }
                    } else {
                        dynamicContainer?.removeAllViews()
                    }
                }

                is ApiResponse.Error -> {
                    // On an error the previous views and maps are left as they were.
                    Global.showToast(this, it.message)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)



        // onCreate runs on the UI thread, so runOnUiThread runs this at once. At this point
        // location is still null unless it was set earlier.
        runOnUiThread(HomeUpdateRunnable(1, location, this))
        binding.categoryLabel.setOnClickListener(FilterClickListener(this, 4))
        binding.dropIcon.setOnClickListener(FilterClickListener(this, 5))

        binding.locationLabel.setOnClickListener(FilterClickListener(this, 6))


        try {
            // Runs only when a filter exists in Global, and that includes an empty one created by
            // reset.
            Global.searchFilterParams?.let {
                hasSavedFilters = true
                // "%.0f" drops decimals with rounding: 1500.0 shows as "1500" and 1499.6 as
                // "1500".
                binding.minPriceInput.setText(it.minPrice?.let { p -> String.format("%.0f", p.toDouble()) } ?: "")
                binding.maxPriceInput.setText(it.maxPrice?.let { p -> String.format("%.0f", p.toDouble()) } ?: "")
                binding.timeLabel.text = it.postedSince.toString()
                binding.categoryLabel.text = it.parsedCateName
                // If parsedCateId is null, the !! throws, the catch below swallows it, and the
                // remaining lines of this block, including getCustomFields, are skipped.
                categoryId = it.parsedCateId!!
                customFieldValues = hashMapOf()
                // Takes the saved map itself, so selections made on this screen write into the map
                // held by Global.searchFilterParams. A reset filter holds none: a new map is taken.
                customFieldValues = it.customFilesList ?: hashMapOf()
                // A stored "all-time" order is shown with the localized label instead of the raw
                // value.
                if (it.postedSince.toString().contains("all-time")) {
                    binding.timeLabel.text = getString(R.string.all_time)
                }
                location = it.locationmodel
                runOnUiThread(HomeUpdateRunnable(1, it.locationmodel, this))
                additemIntentModel = AdditemIntentModel()
                additemIntentModel!!.categoriesId = categoryId
                // When the intent carries a category, fetching waits for the block below, so the
                // fields load for the intent's category and not for the saved one.
                val categoryIdFromIntent = intent.getStringExtra("categoriId")

                if (categoryIdFromIntent.isNullOrEmpty()) {
                    // Call custom fields only if no categoriId from intent
                    dataViewModel.getCustomFields(categoryId)
                }
            }
        } catch (e: Exception) {
        }

        // Now load data conditionally
        val categoryIdFromIntent = intent.getStringExtra("categoriId");

        // The intent's category replaces any saved categoryId, and the category picker is hidden
        // so it cannot be changed.
        if (!categoryIdFromIntent.isNullOrEmpty()) {
            binding.categoriesLayout.visibility = View.GONE;
            categoryId = intent.getStringExtra("categoriId")!!
            dataViewModel.getCustomFields(categoryId,)

        }


    }

    /**
     * Handles extras delivered to an activity that already exists. Any exception, such as a
     * missing LocationModel or AdditemIntentModel hitting !!, is printed and the rest of the
     * handling is skipped.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        try {
            if (intent.getStringExtra("intetype") != null) {
                val nType = intent.getStringExtra("intetype")
                // Substring matching, so any "intetype" containing "reloadUI" restarts the screen
                // with the same intent, and nothing after the return runs.
                if (nType.orEmpty().contains("reloadUI")) {
                    finish()
                    startActivity(intent)
                    return
                } else if (nType.orEmpty().contains("updateLocation")) {
                    // The extra must hold a LocationModel; if it is absent, !! throws into the
                    // catch.
                    location =
                        intent.getParcelableExtra<Parcelable>("locationModel")!! as LocationModel
                    runOnUiThread(HomeUpdateRunnable(1, location, this))
                }
            }

            if (intent.getBooleanExtra("create", false)) {
                // API 33 adds a type-safe getParcelableExtra, and older releases use the
                // deprecated untyped form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    additemIntentModel = intent.getParcelableExtra(
                        "categoryId",
                        AdditemIntentModel::class.java
                    )
                } else {
                    additemIntentModel =
                        intent.getParcelableExtra<AdditemIntentModel>("categoryId")
                }
                // The extra named "categoryId" carries the whole AdditemIntentModel, and only its
                // categoriesId becomes the filter category.
                categoryId = additemIntentModel!!.categoriesId;
                val subCategory = additemIntentModel!!.subCategory
                // A sub-category yields a label of the form "Parent - Sub"; an empty one shows the
                // parent alone.
                if (!subCategory.isNullOrEmpty()) {
                    binding.categoryLabel.text =
                        additemIntentModel!!.parentCategory + " - " + additemIntentModel!!.subCategory
                } else {
                    binding.categoryLabel.text = additemIntentModel!!.parentCategory
                }
                dataViewModel.getCustomFields(categoryId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends value to the JSONArray under key and, when key is a numeric field id, to
     * customFieldValues. For key "12", "Red" then "Blue" gives ["Red","Blue"] in both places, and
     * a repeated "Red" changes nothing. A key that already holds a non-array value, such as
     * "min_price", makes getJSONArray throw.
     */
    fun addFilterValue(
        json: JSONObject,
        key: String,
        value: String,
        isSingle: Boolean
    ) {
        // Get or create the JSONArray
        val array = if (json.has(key)) json.getJSONArray(key) else JSONArray()

        // With isSingle true the array is emptied first, so "Green" after ["Red","Blue"] leaves
        // ["Green"].
        if (isSingle) {
            // Replace existing values with the new one
            for (i in array.length() - 1 downTo 0) {
                array.remove(i)
            }
        } else {
            // Prevent duplicates for multi-select
            for (i in 0 until array.length()) {
                // Returning here also skips the customFieldValues update, which is harmless
                // because that list already holds the value.
                if (array.getString(i) == value) return
            }
        }

        // Add the new value
        array.put(value)
        // Stores the array under the key again, which a newly created array needs.
        json.put(key, array)
        // Name keys such as "Color" fail to parse, so they reach only the JSON.
        val fid = key.toIntOrNull()
        fid?.let {
            // The !! relies on onCreate having set the map before any call.
            val current = customFieldValues!!.get(it)?.toMutableList() ?: mutableListOf()
            if (isSingle) current.clear()
            if (!current.contains(value)) {
                current.add(value)
            }
            // Stores a read-only copy, so callers holding an earlier list do not see later
            // changes.
            customFieldValues!!.put(it, current.toList())

        }
    }


    companion object {
        const val defaultPosition = 0
    }

    /**
     * Adds a vertical wrapper holding the EditText, then a row with the error text and a character
     * counter, and registers the EditText in all three lookup maps. The EditText replaces the
     * header label in namedViews.
     */
    private fun addTextInputField(data: PostCustomFieldsData, container: LinearLayout?) {
        val maxLength = data.max_length
        val fieldName = data.name

// Create and configure CardView
        val cardView = CardView(this)
        cardView.radius = 30f
        cardView.setBackgroundResource(R.drawable.edittext_background)
        cardView.cardElevation = 8f

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(16, 16, 16, 16)
        cardView.layoutParams = layoutParams

        val inputField = EditText(this)
        inputField.hint = "Enter $fieldName"
        inputField.id = View.generateViewId()
        inputField.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inputField.setTextColor(ContextCompat.getColor(inputField.context, R.color.black))
        inputField.setPadding(24, 28, 28, 24)
        inputField.textSize = 16f


        // "number" limits input to digits, "textbox" uses plain text with a person-name variation,
        // and any other type uses plain text.
        when (data.type) {
            "number" -> {
                inputField.inputType = InputType.TYPE_CLASS_NUMBER
            }

            "textbox" -> {
                inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            }

            else -> {
                inputField.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

// Create error view
        val errorView = TextView(this)
        errorView.id = View.generateViewId()
        errorView.text = errorView.resources.getString(R.string.fieldmustnotbeempty)
        // Width 0 with weight 1 lets the error text take the space left over, which pushes the
        // counter to the row's end.
        errorView.layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )

        errorView.setPadding(24, 0, 24, 0)
        errorView.textSize = 12f
        // INVISIBLE keeps the space reserved, so showing the error does not shift the row.
        errorView.visibility = View.INVISIBLE
        errorView.setTextColor(Color.RED)
        viewToField[inputField] = data
        namedViews[data.name] = inputField
        errorViewsByName[data.name] = errorView

// Create character counter view
        val charCounterView = TextView(this)
        // The counter starts at "0/max_length" and is updated on each edit; the length filter
        // below caps input at max_length, so a value of 0 blocks all typing.
        charCounterView.text = "0/$maxLength"
        charCounterView.setPadding(24, 0, 24, 0)
        charCounterView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        charCounterView.textSize = 12f
        charCounterView.setTextColor(Color.GRAY)
        charCounterView.gravity = Gravity.END

// Set filters and TextWatcher as before
        inputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Replacing the first character fires afterTextChanged again, but on that
                    // second pass the character is no longer lowercase, so it stops there. For
                    // example, "apple" becomes "Apple".
                    if (it.isNotEmpty() && it[0].isLowerCase()) {
                        it.replace(0, 1, it[0].uppercaseChar().toString())
                    }
                    charCounterView.text = "${it.length}/$maxLength"
                    // Any edit clears a shown error by restoring the normal background and hiding
                    // the error text.
                    inputField.setBackgroundResource(R.drawable.edittext_background)
                    if (errorView.visibility == View.VISIBLE){
                        errorView.visibility = View.INVISIBLE
                    }
                }
            }
        })

// Add input view directly to the container
        val inputlinear = LinearLayout(this)
        inputlinear.orientation = LinearLayout.VERTICAL
        inputlinear.setPadding(16, 16, 16, 16)
        inputField.setBackgroundResource(R.drawable.edittext_background)
        inputlinear.addView(inputField)
        // The !! throws if no container is given, before the bottom row is built.
        container!!.addView(inputlinear)

// Create a horizontal layout for error + char counter
        val bottomRowLayout = LinearLayout(this)
        bottomRowLayout.orientation = LinearLayout.HORIZONTAL
        val bottomRowParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomRowParams.setMargins(16, 4, 16, 4)
        bottomRowLayout.layoutParams = bottomRowParams
        bottomRowLayout.gravity = Gravity.CENTER_VERTICAL

        // Added after the input, so the error and counter sit below the field they describe.
        bottomRowLayout.addView(errorView)
        bottomRowLayout.addView(charCounterView)

        container.addView(bottomRowLayout)

    }


}
