package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods; it exposes no views to callers.
 */
public final class FragmentIdProofCaptureBinding implements ViewBinding {
}
