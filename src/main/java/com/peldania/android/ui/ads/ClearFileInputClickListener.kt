/*
 * Resets a file-input row on click. It empties the path text, adds to the activity's selectedFiles
 * the ids of file-input fields that still show a file, then empties the file name and hides the
 * row.
 */
package com.peldania.android.ui.ads

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class ClearFileInputClickListener(
    val filePathView: TextView,
    val leftRightLayout: LinearLayout,
    val fileTextView: TextView,
    val activity: AdPostDynamicActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        filePathView.text = ""

        // When the row is already gone, the scan is skipped and only the texts are cleared.
        if (leftRightLayout.visibility == View.VISIBLE) {
            val filePath = fileTextView.text.toString()

            for (entry in activity.fieldsByView) {
                val view        = entry.key
                val fieldModel  = entry.value

                if (view is LinearLayout && fieldModel.type == "fileinput") {
                    for (i in 0 until view.childCount) {
                        val childView = view.getChildAt(i)
                        if (childView is TextView
                            && childView.id == 998899
                        ) {
                            val selectedFilePath = childView.text.toString()
                            // An empty path adds nothing. A non-empty one adds the enclosing field
                            // view's id, as a string, once for each matching child.
                            if (selectedFilePath.isNotEmpty())
                                activity.selectedFiles.add(view.id.toString())
                        }
                    }
                }
            }
        }

        fileTextView.text = ""
        leftRightLayout.visibility = View.GONE
    }
}
