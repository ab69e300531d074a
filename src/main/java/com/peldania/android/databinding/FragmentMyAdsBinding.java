package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentMyAdsBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout listContainer;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerViewFilters;
    public final RecyclerView rvItemList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The arguments are positional. recyclerViewFilters comes before rvItemList and both are
     * RecyclerView, so a swap compiles silently. None is null-checked.
     */
    public FragmentMyAdsBinding(Object object, View view, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(0, view, object);
        this.listContainer = linearLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerViewFilters = recyclerView;
        this.rvItemList = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
