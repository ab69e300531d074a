/*
 * One click-listener class serves dialog buttons on several screens, selecting the handler by
 * action and casting source, data and owner to the types that handler expects, so a mismatched
 * action and argument set throws ClassCastException. Action 0 builds the offer dialog from a
 * bottom sheet and wires its OK button to a new listener with action 1 and its cancel button to
 * AddetailsMenuClickListener action 9. Action 1 validates the typed amount and emits an
 * "itemOffer" event through the chat view model. Action 2 toggles block state from the chat
 * screen, action 3 unblocks from the block list, and any other value opens the updated ad after an
 * item update response.
 */
package com.peldania.android.ui.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.peldania.android.R
import com.peldania.android.domain.model.BlockListData
import com.peldania.android.domain.model.SectionData
import com.peldania.android.sockets.Params
import com.peldania.android.sockets.models.ItemOfferData
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.ui.home.activity.BlockUserActivity
import com.peldania.android.utils.Global
import com.peldania.android.utils.LottieLoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

// action selects the handler; source, data and owner hold the objects that handler works on
class AddetailsDialogClickListener private constructor(
    private val action: Int,
    private val source: KeyEvent.Callback,
    private val data: Any?,
    private val owner: Any
) : View.OnClickListener {

    /**
     * Used for the offer dialog's OK button; it always fixes action 1 and uses the EditText as the
     * source.
     */
    constructor(
        et: EditText,
        data: SectionData?,
        addetails: Addetails
    ) : this(1, et, data, addetails)

    /**
     * The general form for dialog buttons. Its argument order differs from the primary
     * constructor: owner comes first, the dialog becomes the source, and action comes last.
     */
    constructor(
        owner: Any,
        data: Any?,
        dialog: Dialog,
        action: Int
    ) : this(action, dialog, data, owner)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val addetails = owner as Addetails
                val data = this.data as SectionData?
                val bottomSheet = source as BottomSheetDialog
                // The dialog is stored on addetails so that the success branch of action 1 and the
                // default branch of AddetailsMenuClickListener can dismiss it later.
                addetails.dialog = Dialog(addetails)
                val dialogView = LayoutInflater.from(addetails).inflate(R.layout.create_offer_dialog, null)
                addetails.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                addetails.dialog!!.setContentView(dialogView)
                addetails.dialog!!.setCancelable(true)
                addetails.dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
                val sellerPrice = dialogView.findViewById<TextView>(R.id.sellerPrice)
                val btnOk = dialogView.findViewById<TextView>(R.id.btnok)
                val cancel = dialogView.findViewById<TextView>(R.id.cancel)
                val offerEdt = dialogView.findViewById<EditText>(R.id.offerEDT)!!
                // Action 1 reads the amount from the field's R.id.raw_double_value tag, not by
                // parsing its text.
                offerEdt.addTextChangedListener(AmountFormattingWatcher(offerEdt))
                // With no price, the seller price label is set to null text.
                sellerPrice.text = data?.price?.let { Global.formatCurrency(it) }
                btnOk.setOnClickListener(AddetailsDialogClickListener(offerEdt, data, addetails))
                cancel.setOnClickListener(AddetailsMenuClickListener(addetails, 9))
                addetails.dialog!!.show()
                // The bottom sheet is closed only after the offer dialog is shown.
                bottomSheet.dismiss()
            }

            1 -> {
                val et = source as EditText
                val data = this.data as SectionData?
                val addetails = owner as Addetails
                // as? yields null when the tag is absent or is not a Double, and the checks below
                // report that as an invalid amount.
                val amount = et.getTag(R.id.raw_double_value) as? Double
                // Price is compared with its fraction kept. With no price, the upper limit is not
                // checked.
                val actualPrice = data?.price?.toDouble()

                if (Global.checkLoginAvailable()) {
                    val input = et.text.toString()

                    // The first matching branch wins. For example, with price 500, an amount of
                    // 650 passes the empty, null and positive checks and hits the limit toast,
                    // leaving the dialog open, while an amount of 500 is sent.
                    when {
                        input.isEmpty() -> {
                            Global.showToast(addetails, "Empty offer not allowed.")
                        }

                        amount == null -> {
                            Global.showToast(addetails, "Invalid offer amount.")
                        }

                        amount <= 0.0 -> {
                            Global.showToast(addetails, "Amount must be greater than zero.")
                        }

                        actualPrice != null && amount > actualPrice -> {
                            Global.showToast(
                                addetails,
                                "Amount should be less than or equal to the actual price."
                            )
                        }

                        else -> {
                            // The offer dialog closes and the loading dialog shows before the
                            // emit. The params carry the item id and the Double amount, and
                            // nothing is emitted when the view model is null.
                            addetails.dialog!!.dismiss()
                            Global.showLoadingDialog(addetails)
                            val chatViewModel = addetails.viewModel
                            val id = data?.id
                            if (id != null) {
                                val params = HashMap<String, Any>()
                                params["item_id"] = id
                                params["amount"] = amount
                                chatViewModel?.emitEvent("itemOffer", params)
                            }
                        }
                    }
                } else {
                    Global.showLoginDialog(addetails)
                }
            }

            2 -> {
                val activity = owner as ChatingActivity
                val offerData = data as ItemOfferData
                val dialog = source as Dialog
                // Toggles on youBlockedUser: a blocked user gets "unblock", otherwise "block".
                // offerData.id must be non-null.
                if (activity.youBlockedUser) {
                    activity.viewModel.emitEvent(
                        "blockUnblock",
                        Params.blockUnblock(activity.otherUserId, offerData.id!!, "unblock")
                    )
                } else {
                    activity.viewModel.emitEvent(
                        "blockUnblock",
                        Params.blockUnblock(activity.otherUserId, offerData.id!!, "block")
                    )
                }
                // The dialog closes after either event is emitted.
                dialog.dismiss()
            }

            3 -> {
                val activity = owner as BlockUserActivity
                val blockData = data as BlockListData
                val dialog = source as Dialog
                // The entry is unblocked by its id and the dialog closes right away, without
                // waiting for the result.
                activity.dataViewModel.UnblockUser(blockData.id)
                dialog.dismiss()
            }

            else -> {
                // In this branch data must be a Context that is also an Activity, and the loading
                // dialog must already hold a non-null itemUpdateResponse.
                val loadingDialog = owner as LottieLoadingDialog
                val context = data as Context
                val dialog = source as Dialog
                val response = loadingDialog.itemUpdateResponse!!
                // The branch runs only when error is exactly false and data is non-empty, opening
                // the first item. Otherwise nothing happens and the dialog stays open.
                if (response.error == false) {
                    val items = response.data
                    if (!items.isNullOrEmpty()) {
                        val intent = Intent(context, Addetails::class.java)
                        intent.putExtra("data", response.data!![0])
                        // The item opens as not the user's own ad and marked fromPreview. The
                        // current activity finishes so it does not stay behind the new screen.
                        intent.putExtra("myad", false)
                        intent.putExtra("fromPreview", true)
                        val activity = context as Activity
                        activity.startActivity(intent)
                        activity.finish()
                        dialog.dismiss()
                    }
                }
            }
        }
    }

}
