/*
 * Handles the three contact buttons on an ad details screen, choosing the behaviour by the action
 * number. Action 0 opens the chat for an existing offer, or calls the view model's gettips when no
 * offer exists, and needs a login first. Action 1 opens the dialer and any other value opens an
 * SMS composer, both with the ad owner's mobile number.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import android.net.Uri
import android.view.View
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.utils.Global

/**
 * data may be null only on the action 0 path, because actions 1 and above dereference it with !!.
 */
class AddetailsContactClickListener(
    private val data: SectionData?,
    private val addetails: Addetails,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (Global.checkLoginAvailable()) {
                    // An ad already offered on goes straight to chat; an empty offer list does
                    // nothing, and a non-empty one passes the first offer's id, the seller's id
                    // and "buy" as extras.
                    if (data?.is_already_offered == true) {
                        if (data.item_offers?.size!! > 0) {
                            addetails.startActivity(
                                Intent(
                                    addetails, ChatingActivity::class.java
                                ).putExtra("itemofferid", data.item_offers?.get(0)?.id)
                                    .putExtra("sellerId", data.user!!.id)
                                    .putExtra("from", "buy")
                            )
                        }
                    } else {
                        addetails.dataViewModel.gettips()
                    }
                } else {
                    Global.showLoginDialog(addetails)
                }

            }

            1 -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills in the number in the dialer and places no call, so it
                // needs no call permission.
                intent.data = Uri.parse("tel:" + data!!.user?.mobile)
                addetails.startActivity(intent)
            }

            else -> {
                val smsIntent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with an smsto: URI targets messaging apps, and sms_body pre-fills
                // the message text.
                smsIntent.data = Uri.parse("smsto:${data!!.user?.mobile}")
                smsIntent.putExtra("sms_body", "Hi i See your ad on Marketly")
                addetails.startActivity(smsIntent)
            }
        }
    }
}
