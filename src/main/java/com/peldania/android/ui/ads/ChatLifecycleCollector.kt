package com.peldania.android.ui.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the create offer responses of Addetails while its lifecycle is active.
 */
internal class ChatLifecycleCollector(
    private val activity: Addetails
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Collection stops below STARTED. Each restart builds a new collector chain.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ChatOfferFlowCollector(activity).collectOffers()
        }
    }
}
