package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or methods and references no views.
 */
public final class ItemShimmerCategoriesBinding implements ViewBinding {
}
