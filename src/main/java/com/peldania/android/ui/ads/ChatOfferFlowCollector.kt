package com.peldania.android.ui.ads

/**
 * Collects the create offer flow of the chat view model.
 */
internal class ChatOfferFlowCollector(
    private val activity: Addetails
) {

    /**
     * Each emission is handled by a single OfferResponseCollector made for this call.
     */
    suspend fun collectOffers() {
        activity.viewModel!!.createOffer.collect(
            OfferResponseCollector(activity)
        )
    }
}
