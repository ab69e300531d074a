package com.peldania.android.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the back image, passed in as imgBack.
 */
public final class CustomToolBar2Binding implements ViewBinding {

    public final ImageView backImage;
    public CustomToolBar2Binding(ImageView imgBack) {

        this.backImage = imgBack;
    }

}
