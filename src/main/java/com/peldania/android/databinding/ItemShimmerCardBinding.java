package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Its body is empty; it keeps no view fields.
 */
public final class ItemShimmerCardBinding implements ViewBinding {
}
