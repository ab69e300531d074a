package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Nothing is declared here: no fields, no methods, no views.
 */
public final class ItemDateHeaderBinding implements ViewBinding {
}
