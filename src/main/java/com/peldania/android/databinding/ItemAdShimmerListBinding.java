package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No fields or methods are declared; it binds nothing itself.
 */
public final class ItemAdShimmerListBinding implements ViewBinding {
}
