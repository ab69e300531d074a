package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty class body: no views stored, no methods defined.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
}
