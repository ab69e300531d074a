/*
 * Supplies view-model creation extras, falling back to the host activity's defaults when no
 * producer is set; requireActivity throws if the fragment is detached.
 */
package com.peldania.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(private val fragment: Fragment) :
    () -> (CreationExtras) {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
