package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the boost-ads screen views. rootView is a RelativeLayout, kept apart from the inner
 * linearLayout.
 */
public final class ActivityMyBoostAdsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;

    public ActivityMyBoostAdsBinding(RelativeLayout rootView, RecyclerView recyclerView, ImageView imageView, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }
}
