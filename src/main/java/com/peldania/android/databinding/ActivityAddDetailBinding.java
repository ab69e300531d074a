package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding type for the ad detail layout; it declares no view references.
 */
public final class ActivityAddDetailBinding implements ViewBinding {
}
