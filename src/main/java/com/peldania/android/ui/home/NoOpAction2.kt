/*
 * A zero-argument callback whose invoke does nothing at all.
 */
package com.peldania.android.ui.home

internal class NoOpAction2 : () -> Unit {
    override fun invoke() {
        // empty
    }
}
