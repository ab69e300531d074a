package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView featureRV;
    public final ImageView imgFilter;
    public final LinearLayout searchLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView txtLocation;
    public final TextView txtSearch;
    /**
     * Arguments fill the fields in order. txtLocation and txtSearch are both TextView, so swapping
     * them still compiles but binds the wrong views. No argument is null-checked.
     */
    public FragmentHomeBinding(Object object, View view, RecyclerView recyclerView, ImageView imageView, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2) {
        super(0, view, object);
        this.featureRV = recyclerView;
        this.imgFilter = imageView;
        this.searchLayout = linearLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtLocation = textView;
        this.txtSearch = textView2;
    }
}
