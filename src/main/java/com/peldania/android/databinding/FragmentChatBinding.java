package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty body: this class keeps no views and adds no methods.
 */
public final class FragmentChatBinding implements ViewBinding {
}
