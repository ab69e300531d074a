package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so it holds no views.
 */
public final class LayoutBuyplanScreenBinding implements ViewBinding {
}
