package com.peldania.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ReciverImageItemBinding implements ViewBinding {
    public final ShapeableImageView image;
    public final TextView message;
    public final TextView time;

    /**
     * Only image, message and time are kept. The container argument is not stored.
     */
    public ReciverImageItemBinding(RelativeLayout container, ShapeableImageView image, TextView message, TextView time) {
        this.image = image;
        this.message = message;
        this.time = time;
    }
}
