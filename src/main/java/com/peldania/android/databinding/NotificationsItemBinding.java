package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class NotificationsItemBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Parameter order is image, container, title, subtitle. This differs from the field order, so
     * callers must follow it.
     */
    public NotificationsItemBinding(ImageView image, LinearLayout container, TextView title, TextView subtitle) {
        this.container = container;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
