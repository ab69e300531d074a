package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty declaration: it neither stores nor looks up views.
 */
public final class ItemZoomImageBinding implements ViewBinding {
}
