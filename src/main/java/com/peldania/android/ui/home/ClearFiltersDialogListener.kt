/*
 * Resets every search filter when the clear-filters dialog is confirmed. It clears the global
 * params and the filter activity's inputs, labels and fields, triggers a home reload through a
 * home update runnable, and then dismisses the dialog.
 */
package com.peldania.android.ui.home

import android.content.DialogInterface
import android.view.View
import com.peldania.android.R
import com.peldania.android.utils.Global

import java.util.HashMap

class ClearFiltersDialogListener(private val activity: FilterActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Clearing runs first, and the dialog is dismissed only after it returns.
        clearFilters(activity).also {
            dialog.dismiss()
        }
    }

    private fun clearFilters(activity: FilterActivity) {
        Global.searchFilterParams = null
        activity.binding.apply {
            minPriceInput.setText("")
            maxPriceInput.setText("")
            timeLabel.text = activity.getString(R.string.all_time)
            categoryLabel.text = activity.resources.getString(R.string.all_in_classifed)
            activity.categoryId = ""
            activity.customFieldValues = HashMap()
            activity.hasSavedFilters = false
            activity.isLoading = true
            activity.location = null
            if (categoriesLayout.visibility == View.GONE) categoriesLayout.visibility = View.VISIBLE
            // This runs after the location was set to null, so the update runnable receives the
            // value 1 and a null location.
            activity.runOnUiThread(HomeUpdateRunnable(1, activity.location, activity))
            activity.dynamicContainer?.removeAllViews()
        }
    }
}
