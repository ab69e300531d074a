package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no members; nothing here stores or looks up any view.
 */
public final class FragmentCapturedImageBinding implements ViewBinding {
}
