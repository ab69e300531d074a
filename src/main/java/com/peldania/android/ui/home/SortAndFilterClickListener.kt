/*
 * Shared click handler whose mode is set by action. In mode 0, target is AddListActivity and extra
 * is the sort BottomSheetDialog from AddListClickListener. The clicked view's id sets sortBy, then
 * paging is reset, data reloads and the sheet closes. In any other mode, target is a Button and
 * extra is a FilterActivity, and the click only recolours the button.
 */
package com.peldania.android.ui.home

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

class SortAndFilterClickListener(
    private val target: KeyEvent.Callback, private val extra: Any, private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> (target as AddListActivity).apply {
                val dialog = extra as BottomSheetDialog
                // An id outside the five options keeps the current sortBy.
                sortBy = when (v.id) {
                    R.id.defaultSort -> ""
                    R.id.newToOld -> "new-to-old"
                    R.id.oldToNew -> "old-to-new"
                    R.id.highToLow -> "price-high-to-low"
                    R.id.lowtoHigh -> "price-low-to-high"
                    else -> sortBy
                }
                // resetPagingFromSortSheet runs in a coroutine tied to the activity, and
                // loadData() is called as soon as launch returns.
                lifecycleScope.launch { this@apply.resetPagingFromSortSheet() }
                loadData()
                dialog.dismiss()
            }

            else -> (target as Button).apply {
                val activity = extra as FilterActivity
                setBackgroundColor(
                    ContextCompat.getColor(
                        activity, R.color.light_orange2
                    )
                )
                setTextColor(activity.resources.getColor(R.color.white))
            }
        }
    }
}
