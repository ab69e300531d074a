/*
 * Declares the favorites layout's data-binding fields and the static factories that create them.
 * Four of the five views given to the constructor are also stored under a second name. So toolBar
 * and toolBarBinding, linearLayout and linearContainer, rvfavItems and favoriteList, and
 * swipeRefreshLayout and refreshLayout are the same objects. Factories without a component use
 * DataBindingUtil's default one. Each factory hands R.layout.activity_favorite to
 * ViewDataBinding's inflateInternal or bind, which creates the concrete binding for that layout.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    /**
     * customProgress is the only constructor view stored under a single name.
     */
    public final RelativeLayout customProgress;
    public final RecyclerView rvfavItems;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomToolBarBinding toolBar;
  public final CustomToolBarBinding toolBarBinding;
  public final LinearLayout linearContainer;
  public final RecyclerView favoriteList;
  public final SwipeRefreshLayout refreshLayout;


    public ActivityFavoriteBinding(Object o, View view, LinearLayout linearLayout, RelativeLayout customProgress, RecyclerView rvfavItems, SwipeRefreshLayout swipeRefreshLayout, CustomToolBarBinding toolBar) {
        // The 0 is the number of observable fields this binding tracks.
        super(o, view, 0);
        this.linearLayout = linearLayout;
        this.customProgress = customProgress;
        this.rvfavItems = rvfavItems;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
    this.toolBarBinding = toolBar;
    this.linearContainer = linearLayout;
    this.favoriteList = rvfavItems;
    this.refreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false gives an unattached view, inflated without a parent's layout
    // parameters.
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
  }

  public static ActivityFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here, and the result is cast to this abstract type. The one-argument
    // overload supplies the default component.
    return (ActivityFavoriteBinding) bind(component, view, R.layout.activity_favorite);
  }
}
