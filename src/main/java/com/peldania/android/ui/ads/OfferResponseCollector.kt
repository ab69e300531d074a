/*
 * Receives each value of the create offer flow for Addetails. A response with error false and
 * non-null data closes the offer dialog, marks the ad as already offered and records the offer
 * locally. It also relabels the make-offer button, flags the list for reload and opens
 * ChatingActivity for the new offer. Any other response shows its message as a toast.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import com.peldania.android.domain.model.ItemOffer
import com.peldania.android.sockets.models.CreateOfferResponse
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.utils.Global
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a create offer response: records the offer and opens the chat.
 */
internal class OfferResponseCollector(
    private val activity: Addetails
) : FlowCollector<CreateOfferResponse?> {

    override suspend fun emit(value: CreateOfferResponse?) {
        val response: CreateOfferResponse? = value
        Global.dismissLoadingDialog()
        // A null emission throws here because of the !!.
        if (!response!!.error && response.data != null) {
            activity.dialog?.dismiss()
            // The first ItemOffer argument is fixed at 0.0 and is not read from the response.
            val data = ItemOffer(
                0.0,
                response.data.buyer_id,
                response.data.created_at,
                response.data.id,
                response.data.item_id,
                response.data.seller_id,
                response.data.updated_at
            )
            activity.adData?.is_already_offered = true
            activity.adData?.item_offers?.add(data)
            activity.binding.makeOffer.text = "Chat"
            activity.reloadList = true
            Global.isRefreshing = true
            // The chat is opened with the new offer id, the seller id and "buy" as its source.
            val intent = Intent(activity, ChatingActivity::class.java)
            intent.putExtra("itemofferid", response.data.id)
            intent.putExtra("sellerId", response.data.seller_id)
            intent.putExtra("from", "buy")
            activity.startActivity(intent)
        } else {
            Global.showToast(activity, response.message)
        }
    }
}
