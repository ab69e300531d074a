package com.peldania.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TipsItemBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView text;

    /**
     * Stores the container and its single text view.
     */
    public TipsItemBinding(
            LinearLayout container,
            TextView text
    ) {
        this.container = container;
        this.text = text;
    }
}
