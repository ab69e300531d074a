package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityFaqBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ImageView imageView;

    public ActivityFaqBinding(LinearLayout rootView, RecyclerView recyclerView, ImageView imageView) {
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }
}
