/*
 * Marks an item as sold out on click. Kind 0 sends the status update without a buyer. Any other
 * kind requires a buyer picked on the MarkSoldOut screen and shows a toast instead when none is
 * selected.
 */
package com.peldania.android.ui.ads

import android.view.View
import com.peldania.android.domain.requests.UpdateItemRequest
import com.peldania.android.utils.Global

class MarkSoldOutClickListener(
    private val owner: MarkSoldOut,
    private val itemId: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.dataViewModel.UpdateItemstatus(UpdateItemRequest(itemId, "sold out", null))
            }
            else -> {
                // Read at click time, so a buyer chosen after the listener was attached is used.
                val selectedSeller = owner.selectedBuyerId
                if (selectedSeller == null) {
                    Global.showToast(owner, "Please choose buyer from above list.")
                } else {
                    owner.dataViewModel.UpdateItemstatus(
                        UpdateItemRequest(
                            itemId,
                            "sold out",
                            selectedSeller
                        )
                    )
                }
            }
        }
    }
}
