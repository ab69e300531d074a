/*
 * Binds the fragment_buying layout, whose root is a FrameLayout holding a no-data layout, a
 * progress bar and a RecyclerView. bind finds layoutNodata, progress and chatListRV in that order,
 * throwing a NullPointerException naming the first missing id. The constructor stores each view
 * under two names (rootLayout and layoutNodata, progressBar and progress, listView and
 * chatListRV), so each pair refers to one object.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class FragmentBuyingBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;
  /**
   * Same object as chatListRV.
   */
  public final RecyclerView listView;
  /**
   * Same object as layoutNodata. It is a child view, not the FrameLayout returned by getRoot().
   */
  public final LinearLayout rootLayout;
  /**
   * Same object as progress.
   */
  public final ProgressBar progressBar;
  public final RecyclerView chatListRV;
  public final ProgressBar progress;
  public final LinearLayout layoutNodata;

  /**
   * Public and unchecked. The parameters are the root, then the no-data layout, the progress bar
   * and the list.
   */
  public FragmentBuyingBinding(FrameLayout root, LinearLayout buyingbg, ProgressBar progressBar, RecyclerView buyingListView) {
    this.listView = buyingListView;
    this.rootLayout = buyingbg;
    this.progressBar = progressBar;
    this.rootView = root;
    this.chatListRV = buyingListView;
    this.progress = progressBar;
    this.layoutNodata = buyingbg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBuyingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBuyingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only.
    View root = inflater.inflate(R.layout.fragment_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the error path names the view that was not found.
    missingId: {
      id = R.id.layoutNodata;
      LinearLayout layoutNodataLookup = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodataLookup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressLookup = ViewBindings.findChildViewById(rootView, id);
      if (progressLookup == null) {
        break missingId;
      }

      id = R.id.chatListRV;
      RecyclerView chatListRVLookup = ViewBindings.findChildViewById(rootView, id);
      if (chatListRVLookup == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new FragmentBuyingBinding((FrameLayout) rootView, layoutNodataLookup, progressLookup, chatListRVLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
