package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the favorites screen binding. Every view reference is fixed once at construction.
 */
public abstract class ActivityFavoriteBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final RelativeLayout customProgress;
    public final RecyclerView rvfavItems;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null when the layout has no toolbar include, because the subclass passes null for an empty
     * slot.
     */
    public final CustomToolBarBinding toolBar;

    public ActivityFavoriteBinding(Object o, View view, LinearLayout linearLayout, RelativeLayout customProgress, RecyclerView rvfavItems, SwipeRefreshLayout swipeRefreshLayout, CustomToolBarBinding toolBar) {
        super(0, view, o);
        this.linearLayout = linearLayout;
        this.customProgress = customProgress;
        this.rvfavItems = rvfavItems;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
    }

}
