package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding type for the location prompt layout; it declares no view references.
 */
public final class ActivityAskLocationBinding implements ViewBinding {
}
