/*
 * Checks one checkbox field when validateForm applies it to each containersByName entry. For the
 * entry whose key equals the field's name, it looks for any checked CheckBox in the grid. If it
 * finds none, it clears the shared flag and shows a snackbar.
 */
package com.peldania.android.ui.ads

import android.view.View
import android.widget.CheckBox
import android.widget.GridLayout
import com.peldania.android.domain.model.PostCustomFieldsData
import com.peldania.android.utils.SnackBarUtil
import kotlin.jvm.internal.Ref

internal class ValidateFormLambda(
    private val data: PostCustomFieldsData,
    private val activity: AdPostDynamicActivity,
    private val ref: Ref.BooleanRef
) : Function2<String, View, Unit> {
    override fun invoke(key: String, value: View) {
        if (data.name == key) {
            // The cast holds because checkbox fields store their GridLayout under their name.
            val amenityLayout = value as GridLayout
            var hasSelection = false
            for (i in 0 until amenityLayout.childCount) {
                val checkBox = amenityLayout.getChildAt(i) as? CheckBox
                if (checkBox?.isChecked == true) {
                    hasSelection = true
                    break
                }
            }
            if (!hasSelection) {
                ref.element = false
                SnackBarUtil.showSnackBar(
                    SnackBarUtil.getContentView(activity),
                    "Please select from ${data.name}"
                )
            }
        }
    }
}
