package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views and defines no methods of its own.
 */
public final class ItemImageBinding implements ViewBinding {
}
