package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members here, so no child views can be read from it.
 */
public final class ReportReasonItemBinding implements ViewBinding {
}
