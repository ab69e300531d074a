package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySellerProfileBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textView2;
    public final LinearLayout linearLayout;
    public final TextView textView3;
    public final LinearLayout linearLayout2;
    public final CircleImageView circleImageView;
    public final ImageView imageView2;
    public final TextView textView4;
    public final TextView textView5;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final ImageView imageView3;

    /**
     * Fourteen positional arguments, including five TextViews and three ImageViews. A swap among
     * same-typed ones compiles without error, so keep the order matched to the field list.
     */
    public ActivitySellerProfileBinding(RelativeLayout rootView, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, LinearLayout linearLayout2, CircleImageView circleImageView, ImageView imageView2, TextView textView4, TextView textView5, RelativeLayout relativeLayout, RecyclerView recyclerView, ImageView imageView3) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.linearLayout = linearLayout;
        this.textView3 = textView3;
        this.linearLayout2 = linearLayout2;
        this.circleImageView = circleImageView;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.imageView3 = imageView3;
    }
}
