package com.peldania.android.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the see-all screen. toolBar is a nested binding, not a view.
 */
public final class ActivitySeeAllBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final CustomToolBarBinding toolBar;

    public ActivitySeeAllBinding(RelativeLayout rootView, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, CustomToolBarBinding toolBar) {
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }
}
