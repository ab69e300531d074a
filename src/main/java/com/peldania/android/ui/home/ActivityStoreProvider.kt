/*
 * Hands out the host activity's view-model store, so view models created through it are shared
 * with that activity.
 */
package com.peldania.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
