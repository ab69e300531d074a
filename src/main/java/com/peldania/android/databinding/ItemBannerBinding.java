package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has an empty body, so it holds no views.
 */
public final class ItemBannerBinding implements ViewBinding {
}
