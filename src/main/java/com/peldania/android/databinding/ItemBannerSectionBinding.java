package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members; callers get no view fields from it.
 */
public final class ItemBannerSectionBinding implements ViewBinding {
}
