package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or methods, so it holds no view references.
 */
public final class FragmentCapturedIdPreviewBinding implements ViewBinding {
}
