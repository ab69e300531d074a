/*
 * Handles popup menu choices for two screens chosen by kind, and the activity passed must match
 * kind because it is cast. With kind 0 on the ad details screen, it shows a loading dialog and
 * then asks the view model to deactivate or delete the current ad. With any other kind on the chat
 * screen, only the block item is handled, by building a confirmation dialog whose wording depends
 * on whether the user is already blocked. The method returns true only for handled item ids, so
 * the popup can treat other ids as unhandled.
 */
package com.peldania.android.ui.ads

import android.app.Dialog
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.R
import com.peldania.android.domain.requests.UpdateItemRequest
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.utils.Global

class AdMenuItemClickListener(private val activity: AppCompatActivity, private val kind: Int) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val addetails = activity as Addetails
                when (item.itemId) {
                    R.id.menu_deactive -> {
                        Global.showLoadingDialog(addetails)
                        // Throws if the ad data or its id is still null; the request carries the
                        // "inactive" status and a null third argument.
                        addetails.dataViewModel.UpdateItemstatus(
                            UpdateItemRequest(
                                addetails.adData?.id!!,
                                "inactive",
                                null
                            )
                        )
                    }
                    R.id.menu_remove -> {
                        Global.showLoadingDialog(addetails)
                        addetails.dataViewModel.DeleteItem(addetails.adData?.id!!)
                    }
                    else -> return false
                }
                // Reached only after one of the two handled ids, because other ids already
                // returned false.
                return true
            }
            else -> {
                val chatingActivity = activity as ChatingActivity
                if (item.itemId == R.id.menu_block) {
                    val itemOffer = chatingActivity.itemOffer
                    // A new dialog is inflated on every menu click rather than reused.
                    val dialog = Dialog(chatingActivity)
                    val dialogView =
                        LayoutInflater.from(chatingActivity).inflate(R.layout.block_dialog, null)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(dialogView)
                    dialog.setCancelable(true)
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    val btnok = dialogView.findViewById<TextView>(R.id.btnok)
                    val cancel = dialogView.findViewById<TextView>(R.id.cancel)
                    val title = dialogView.findViewById<TextView>(R.id.title)
                    val heading = dialogView.findViewById<TextView>(R.id.heading)
                    heading.visibility = View.VISIBLE

                    // The source "buy" names the seller, and any other source names the buyer;
                    // itemOffer must already be loaded or the non-null assertion throws.
                    if (chatingActivity.youBlockedUser) {
                        btnok.text = "UnBlock"
                        heading.text = if (chatingActivity.source == "buy") "UnBlock ${itemOffer!!.seller?.name} to send a message" else "UnBlock ${itemOffer!!.buyer?.name} to send a message"
                        // In the unblock state the explanatory title is hidden, while the block
                        // state fills it instead.
                        title.visibility = View.GONE
                    } else {
                        btnok.text = "Block"
                        heading.text = if (chatingActivity.source == "buy") "Block ${itemOffer!!.seller?.name}?" else "Block ${itemOffer!!.buyer?.name}?"
                        title.text = "Blocked contact cannot send you messages. This contact will not be notified"
                    }

                    // Confirming is delegated to the listener with kind 2, and cancel only
                    // dismisses.
                    btnok.setOnClickListener(AddetailsDialogClickListener(chatingActivity, itemOffer, dialog, 2))
                    cancel.setOnClickListener(DialogDismissClickListener(dialog, 2))
                    dialog.show()
                    return true
                }
                // Any other item on the chat menu is left unhandled.
                return false
            }
        }
    }
}
