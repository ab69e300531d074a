package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields, so it exposes no views of its own.
 */
public final class ActivityFullMapViewBinding implements ViewBinding {
}
