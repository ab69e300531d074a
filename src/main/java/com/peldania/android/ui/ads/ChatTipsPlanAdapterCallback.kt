package com.peldania.android.ui.ads

/**
 * Click callback for the plan adapter of the chat tips bottom sheet; it does nothing.
 */
internal object ChatTipsPlanAdapterCallback : (Int) -> Unit {

    /**
     * Positions are ignored, so tapping a plan in this sheet has no effect.
     */
    override fun invoke(position: Int) {

    }
}
