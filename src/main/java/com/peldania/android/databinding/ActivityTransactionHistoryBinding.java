package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the four transaction history views exactly as the caller passes them in.
 */
public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout headerLayout;
    public final RelativeLayout headerBar;
    public final RecyclerView historyList;
    /**
     * Argument order is back, header layout, header bar, then list.
     */
    public ActivityTransactionHistoryBinding(Object bindingComponent, View root, final ImageView backButton, final LinearLayout headerLayout, final RelativeLayout headerBar, final RecyclerView historyList) {
        super(0, root, bindingComponent);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.headerBar = headerBar;
        this.historyList = historyList;
    }
}
