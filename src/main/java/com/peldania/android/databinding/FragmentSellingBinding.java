package com.peldania.android.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Each of the three view fields is assigned as passed, with no null check, and is final
 * afterwards.
 */
public final class FragmentSellingBinding implements ViewBinding {
  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public FragmentSellingBinding(FrameLayout rootView,
      LinearLayout contentLayout, ProgressBar progressBar,
      RecyclerView recyclerView) {
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
