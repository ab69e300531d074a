/*
 * Adds the text of each checked CheckBox in a GridLayout to a filter JSON object through
 * FilterActivity.addFilterValue, but only when the view's key equals the custom field's name.
 * Because it is a function of (name, view), it can be applied to each entry of a name-to-view map.
 * The values are stored under the field's numeric id, not under its name.
 */
package com.peldania.android.ui.home

import android.view.View
import android.widget.CheckBox
import android.widget.GridLayout
import com.peldania.android.domain.model.PostCustomFieldsData
import org.json.JSONObject

private  class CheckedFieldValuesCollector(
    private val data: PostCustomFieldsData,
    private val activity: FilterActivity,
    private val jsonObject: JSONObject
) : (String, View) -> Unit {
    override fun invoke(key: String, value: View) {
        if (data.name == key) {
            // The cast throws ClassCastException if the view under the matching name is not a
            // GridLayout.
            val gridLayout = value as GridLayout
            val key = data.id.toString()
            val checkedValues = mutableListOf<String>()
            for (i in 0 until gridLayout.childCount) {
                val child = gridLayout.getChildAt(i)
                if (child is CheckBox && child.isChecked) {
                    child.text.toString()
                    checkedValues.add(child.text.toString())
                    // Passing false keeps earlier values under the same id and skips a value that
                    // is already present.
                    activity.addFilterValue(
                        jsonObject,
                        key,
                        child.text.toString(),
                        false
                    )
                }
            }
        }
    }
}
