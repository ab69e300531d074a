package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the row root, as rootLayout.
 */
public final class AddListBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public AddListBinding(LinearLayout root, TextView fieldTitle, TextView hintText, ImageView arrowIcon, TextView fieldIcon) {

        this.rootLayout = root;
    }
}
