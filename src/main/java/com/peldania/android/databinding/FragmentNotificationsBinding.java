package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares nothing; no view is held or bound by this class.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
}
