package com.peldania.android.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the list, background layout and progress bar of the buying tab.
 */
public final class FragmentBuyingBinding implements ViewBinding {

    public final RecyclerView listView;
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    /**
     * rootLayout is set from buyingbg, the LinearLayout, not from the FrameLayout root.
     */
    public FragmentBuyingBinding(FrameLayout root, LinearLayout buyingbg, ProgressBar progressBar, RecyclerView buyingListView) {

        this.listView = buyingListView;
        this.rootLayout = buyingbg;
        this.progressBar = progressBar;
    }
}
