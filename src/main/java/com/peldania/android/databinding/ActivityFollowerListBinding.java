package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder for the follower list screen. Its fields are final and are set once here.
 */
public final class ActivityFollowerListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public ActivityFollowerListBinding(LinearLayout rootView, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
