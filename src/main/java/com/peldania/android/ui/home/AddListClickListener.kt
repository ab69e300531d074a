/*
 * Handles clicks on the toolbar controls of AddListActivity, with the behaviour picked by the
 * action code fixed at construction. Code 0 passes the press to the back-press dispatcher. Code 1
 * builds a sort bottom sheet, and 2 or any other value posts a TabHighlightRunnable with 0 or 1.
 * The sheet reads the activity's sortBy string to place a tinted tick by the matching option. It
 * then hands every option to one SortAndFilterClickListener in mode 0, which writes sortBy back,
 * so both classes must use the same five sort strings.
 */
package com.peldania.android.ui.home

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.peldania.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * action is matched exactly: 0 is back, 1 is sort and 2 is highlight 0; every other value,
 * negatives included, falls to highlight 1.
 */
class AddListClickListener(private val activity: AddListActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Inside with(activity), this, layoutInflater, sortBy and runOnUiThread all resolve
        // against the activity, so the listener keeps no state of its own.
        with(activity) {
            when (action) {
                0 -> { // Back press
                    onBackPressedDispatcher.onBackPressed()
                }

                1 -> { // Sort click
                    val bottomSheetDialog =
                        BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
                    val bottomSheetView = layoutInflater.inflate(R.layout.layout_sort_bottom_sheet, null)
                    bottomSheetDialog.setContentView(bottomSheetView)
                    val defaultSort = bottomSheetView.findViewById<TextView>(R.id.defaultSort)
                    val newToOld = bottomSheetView.findViewById<TextView>(R.id.newToOld)
                    val oldToNew = bottomSheetView.findViewById<TextView>(R.id.oldToNew)
                    val highToLow = bottomSheetView.findViewById<TextView>(R.id.highToLow)
                    val lowToHigh = bottomSheetView.findViewById<TextView>(R.id.lowtoHigh)

                    // getDrawable can return null; the safe call then skips the tint and the
                    // option is set with a null icon, so no tick shows.
                    val tick = ContextCompat.getDrawable(this, R.drawable.active_mark)
                    tick?.setTint(ContextCompat.getColor(this, R.color.color_primary))
                    // Only the option whose string equals sortBy gets the tick; for example
                    // "old-to-new" marks oldToNew alone, and a value outside these five leaves
                    // every option unmarked.
                    when (sortBy) {
                        "" -> defaultSort.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, tick, null
                        )

                        "new-to-old" -> newToOld.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, tick, null
                        )

                        "old-to-new" -> oldToNew.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, tick, null
                        )

                        "price-high-to-low" -> highToLow.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, tick, null
                        )

                        "price-low-to-high" -> lowToHigh.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, tick, null
                        )
                    }

                    // One listener serves all five options because it tells them apart by v.id,
                    // and it is given the dialog so it can dismiss the sheet after a choice.
                    val clickListener = SortAndFilterClickListener(this, bottomSheetDialog, 0)
                    defaultSort.setOnClickListener(clickListener)
                    newToOld.setOnClickListener(clickListener)
                    oldToNew.setOnClickListener(clickListener)
                    highToLow.setOnClickListener(clickListener)
                    lowToHigh.setOnClickListener(clickListener)

                    bottomSheetDialog.show()
                }

                2 -> {
                    // onClick already runs on the main thread, so runOnUiThread runs the runnable
                    // at once rather than queueing it.
                    runOnUiThread(TabHighlightRunnable(this, 0))
                }

                else -> {
                    runOnUiThread(TabHighlightRunnable(this, 1))
                }
            }
        }
    }
}
