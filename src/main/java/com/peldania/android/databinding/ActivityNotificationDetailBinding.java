package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityNotificationDetailBinding implements ViewBinding {
    public final ImageView imageView;
    public final ImageView imageView2;
    public final TextView textView;
    public final TextView textView2;

    /**
     * imageView/imageView2 and textView/textView2 share types, so swapping them still compiles.
     * Keep the order.
     */
    public ActivityNotificationDetailBinding(LinearLayout rootView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
