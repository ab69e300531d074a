/*
 * Abstract data-binding holder for fragment_my_ads. It exposes a list container, a relative
 * layout, two RecyclerViews, a swipe-refresh container and an empty-state view. The inflate and
 * bind helpers hand creation to ViewDataBinding with R.layout.fragment_my_ads, falling back to
 * DataBindingUtil's default component where none is given.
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

public abstract class FragmentMyAdsBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout listContainer;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerViewFilters;
    public final RecyclerView rvItemList;
    public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Typed as View rather than a layout class, so it holds whatever root its slot resolved to, or
   * null when mapBindings found nothing for that slot.
   */
  public final View emptyStateLayout;

    /**
     * Positional: the first RecyclerView argument becomes recyclerViewFilters and the second
     * becomes rvItemList, so swapping them at a call site silently swaps the lists. The 0 given to
     * super means no observable fields are tracked.
     */
    public FragmentMyAdsBinding(Object object, View view, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, View emptyStateLayout) {
        super(object, view, 0);
        this.listContainer = linearLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerViewFilters = recyclerView;
        this.rvItemList = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyStateLayout = emptyStateLayout;
  }

  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as Object and narrowed by the library; null is allowed.
    return ViewDataBinding.<FragmentMyAdsBinding>inflateInternal(inflater, R.layout.fragment_my_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAdsBinding>inflateInternal(inflater, R.layout.fragment_my_ads, null, false, component);
  }

  public static FragmentMyAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this type after binding an existing
    // fragment_my_ads root.
    return (FragmentMyAdsBinding) bind(component, view, R.layout.fragment_my_ads);
  }
}
