package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty body; this class stores no view references at all.
 */
public final class ItemFilterButtonBinding implements ViewBinding {
}
