package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No members declared, so no views are reachable through it.
 */
public final class ItemOnboardingBinding implements ViewBinding {
}
