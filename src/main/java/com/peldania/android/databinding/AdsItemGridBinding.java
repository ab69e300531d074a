package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields, so it gives callers no view references.
 */
public final class AdsItemGridBinding implements ViewBinding {
}
