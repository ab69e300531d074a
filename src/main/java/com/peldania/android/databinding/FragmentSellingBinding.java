/*
 * Wraps the fragment_selling layout. bind finds a no-data LinearLayout, a ProgressBar and a
 * RecyclerView under the LinearLayout root and throws naming the first one that is missing. The
 * class exposes each of these three views under two field names.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class FragmentSellingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout contentLayout;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final RecyclerView sellingChatListRV;
  public final ProgressBar progress;
  public final LinearLayout layoutNodata;

  /**
   * Three views fill six fields. The layoutNodata view is stored as both contentLayout and
   * layoutNodata, the R.id.progress bar as progressBar and progress, and the
   * R.id.sellingChatListRV list as recyclerView and sellingChatListRV. A change made through
   * either name affects the same view.
   */
  private FragmentSellingBinding(LinearLayout rootView, LinearLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sellingChatListRV = recyclerView;
    this.progress = progressBar;
    this.layoutNodata = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSellingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSellingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellingBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order no-data layout, progress bar, then list, and that order decides
    // which id the error names when several views are missing.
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

      id = R.id.sellingChatListRV;
      RecyclerView sellingChatListRVLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellingChatListRVLookup == null) {
        break missingId;
      }

      return new FragmentSellingBinding((LinearLayout) rootView, layoutNodataLookup, progressLookup, sellingChatListRVLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
