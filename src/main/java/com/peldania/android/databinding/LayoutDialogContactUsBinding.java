package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty body; no view is stored or bound here.
 */
public final class LayoutDialogContactUsBinding implements ViewBinding {
}
