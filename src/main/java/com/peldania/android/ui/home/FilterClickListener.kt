/*
 * Handles the filter screen's clicks by action code: 0 closes it, 1 builds SearchFilterParams and
 * returns them, 2 confirms before clearing saved filters, 3 and 4 open the posted-since and
 * category pickers, 5 forwards to the category label, and any other code opens the country list.
 * For action 1, the price fields, category, time label and each dynamic view in
 * activity.viewToField are read. Field values are folded into a JSON object through
 * activity.addFilterValue and mirrored as a map from integer field id to string list, and the
 * params are then stored globally and returned as the activity result.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.R
import com.peldania.android.domain.model.SearchFilterParams
import com.peldania.android.ui.home.activity.CategoryListActivity
import com.peldania.android.ui.location.CountryList
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.json.JSONObject

class FilterClickListener(private val activity: FilterActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // If the location label still shows the select-location text, no location was
                // picked, so the search stops here with a snackbar.
                if (activity.binding.locationLabel.text.equals(activity.resources.getString(R.string.select_location))) {
                    SnackBarUtil.showSnackBar(activity.findViewById(android.R.id.content),"Please select location.")
                } else {
                    val params = SearchFilterParams()

                    // Set min and max price
                    params.minPrice = activity.binding.minPriceInput.text.toString().toDoubleOrNull()
                    params.maxPrice = activity.binding.maxPriceInput.text.toString().toDoubleOrNull()

                    // Set category id (null safe)
                    if (activity.additemIntentModel == null) {
                        // Without a category model the id is set to 0.
                        params.categoryId = 0
                    } else {
                        // If the first distinct part of categoriesId is not an integer, toInt
                        // throws, the stack trace is printed, and categoryId keeps whatever value
                        // SearchFilterParams starts with.
                        try {
                            if (!activity.additemIntentModel!!.categoriesId.isNullOrEmpty()) {
                                @Suppress("UNUSED_EXPRESSION") Global.getFirstDistinctPart(activity.additemIntentModel!!.categoriesId!!).toInt().toString()
                                params.categoryId = Global.getFirstDistinctPart(activity.additemIntentModel!!.categoriesId!!).toInt()
                            } else {
                                params.categoryId = 0
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Set posted since
                    if (activity.binding.timeLabel.text.toString().equals(activity.getString(R.string.all_time))) {
                        // The all-time label is sent as the fixed token all-time, and any other
                        // label text is sent exactly as displayed.
                        params.postedSince = "all-time"
                    } else {
                        params.postedSince = activity.binding.timeLabel.text.toString()
                    }

                    // Custom Fields
                    val customFieldsJson = JSONObject()

                    // Each dynamic view is paired with its custom field, and the view's runtime
                    // type decides how its value is read.
                    for ((view, cf) in activity.viewToField) {
                        when (view) {
                            // EditText
                            is EditText -> {
                                val value = view.text.toString().trim()
                                // Text that is blank or only whitespace adds nothing, because it
                                // was trimmed first.
                                if (!value.isNullOrEmpty()) {
                                    activity.addFilterValue(customFieldsJson, cf.id.toString(), value,false)
                                }
                            }

                            is android.widget.Spinner -> {
                                val selected = view.selectedItem.toString()
                                // A spinner left on the Select entry adds no value.
                                if (!selected.equals("Select")) {
                                    activity.addFilterValue(customFieldsJson, cf.id.toString(), selected,false)
                                }
                            }

                            // ChipGroup (Radio)
                            is ChipGroup -> {
                                // Only the first checked chip that has text is added before the
                                // loop breaks, so a chip group yields at most one value; every
                                // child must be a Chip or the cast throws.
                                for (i in 0 until view.childCount) {
                                    val chip = view.getChildAt(i) as Chip
                                    if (chip.isChecked) {
                                        val value = chip.text.toString()
                                        if (!value.isNullOrEmpty()) {
                                            activity.addFilterValue(customFieldsJson, cf.id.toString(), value,true)
                                            break
                                        }
                                    }
                                }
                            }

                            // CheckBox (can have multiple true values)
                            is CheckBox -> {
                                if (view.isChecked) {
                                    // Each checked box adds its own label under its field id, with
                                    // the same true flag that the chip branch passes.
                                    activity.addFilterValue(customFieldsJson, cf.id.toString(), view.text.toString(),true)
                                }
                            }

                            is LinearLayout -> {
                                // File inputs add nothing to the JSON. Instead, the non-empty text
                                // of each child TextView with the matching id is appended to
                                // activity.pendingViews under the field id, and the list is
                                // created on first use.
                                if (cf.type == "fileinput") {
                                    for (i in 0 until view.childCount) {
                                        val child = view.getChildAt(i)
                                        if (child is TextView && child.id == 998899) {
                                            val initialFileName = child.text.toString()
                                            if (!initialFileName.isNullOrEmpty()) {
                                                (activity.pendingViews
                                                    .getOrPut(cf.id) { mutableListOf<String>() } as MutableList<String>)
                                                    .add(initialFileName)
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Final JSON string
                    val finalCustomFieldsJson = customFieldsJson.toString()
                    // The JSON is stored as text, together with the activity's category id, its
                    // location and the category label as shown.
                    params.customFields = finalCustomFieldsJson
                    params.parsedCateId = activity.categoryId
                    params.locationmodel = activity.location
                    params.parsedCateName = activity.binding.categoryLabel.text.toString()

                    // Create a map to hold the processed data.
                    val resultMap = HashMap<Int, List<String>>()

                    // Get all the keys (e.g., "1", "7", "9") from the original JSON object.
                    val keys: Iterator<String> = customFieldsJson.keys()

                    // Loop through each key.
                    while (keys.hasNext()) {
                        val key = keys.next()

                        // Convert the key to an integer for the new map.
                        val intKey = key.toIntOrNull()
                        // Keys that are not integers and values that are not JSON arrays are
                        // skipped; for example {"7":["Red","Blue"]} becomes 7 mapped to [Red,
                        // Blue].
                        if (intKey != null) {
                            // Get the list of values for the current key. It will be a JSONArray.
                            val jsonArray = customFieldsJson.optJSONArray(key)

                            if (jsonArray != null) {
                                // Create a new list to hold the string values.
                                val valueList = mutableListOf<String>()

                                // Loop through the JSONArray and add each item to our list.
                                for (i in 0 until jsonArray.length()) {
                                    // optString turns each element into a string, whatever its
                                    // JSON type.
                                    valueList.add(jsonArray.optString(i))
                                }

                                // Put the integer key and our list of strings into the final map.
                                resultMap[intKey] = valueList
                            }
                        }
                    }

                    params.customFilesList = resultMap
                    resultMap.toString()
                    params.toString()
                    // The params go into the global holder and also into the result intent under
                    // searchFilterParams, together with setData set to yes.
                    Global.searchFilterParams = params
                    val resultIntent = Intent().apply {
                        putExtra("setData", "yes")
                        putExtra("searchFilterParams", params)
                    }
                    activity.setResult(AppCompatActivity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }

            2 -> {
                // Yes clears the filters through ClearFiltersDialogListener, and No hands code 0
                // to DismissDialogListener.
                val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity)
                alertDialogBuilder
                    .setTitle("Clear saved prefrences")
                    .setMessage("Are you sure you want to proceed?")
                    .setPositiveButton("Yes", ClearFiltersDialogListener(activity))
                    .setNegativeButton("No", DismissDialogListener(0))
                    .show()
            }

            3 -> {
                val intent = Intent(activity, PostedSinceActivity::class.java)
                // Posted-since is opened through the activity's result launcher, so its choice
                // comes back to this screen; the category and country screens below are started
                // without a result.
                activity.activityResultLauncher.launch(intent)
            }

            4 -> {
                val intent = Intent(activity, CategoryListActivity::class.java)
                // The cached categories data is handed over, with addPost set to 3.
                intent.putExtra("dataPass", Global.categoriesData)
                intent.putExtra("addPost",3)
                activity.startActivity(intent)
            }

            5 -> {
                // This has the same effect as tapping the category label, and that label's own
                // listener runs.
                activity.binding.categoryLabel.performClick()
            }
            else -> {
                val intent = Intent(activity, CountryList::class.java)
                // The from extra is set to filter for the country list to read.
                intent.putExtra("from", "filter")
                activity.startActivity(intent)
            }
        }
    }
}
