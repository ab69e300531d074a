package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No members here; this class holds no view references.
 */
public final class LanguageItemBinding implements ViewBinding {
}
