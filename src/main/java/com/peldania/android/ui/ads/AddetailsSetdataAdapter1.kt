package com.peldania.android.ui.ads

/**
 * Position callback that ignores the selected index.
 */
object AddetailsSetdataAdapter1 : Function1<Int, Unit> {
    /**
     * Selecting an index has no effect.
     */
    override fun invoke(selectedIndex: Int) {
    }
}
