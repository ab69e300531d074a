package com.peldania.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Contains no members and keeps no reference to any view.
 */
public final class FragmentVerificationOptionBinding implements ViewBinding {
}
