/*
 * Holds an inner LinearLayout and the items RecyclerView of the items data row, under a
 * LinearLayout root. bind finds linearMain, then rvItemsData, and builds the holder, or throws
 * naming the first id that is not found. inflate creates the row first and hands it to bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class RowItemsDataAdapterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout linearMain;
  public final RecyclerView rvItemsData;

  private RowItemsDataAdapterBinding(LinearLayout rootView, LinearLayout linearMain, RecyclerView rvItemsData) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.rvItemsData = rvItemsData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemsDataAdapterBinding inflate(LayoutInflater inflater) {
    // Creates the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static RowItemsDataAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root. parent is needed for addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_items_data_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemsDataAdapterBinding bind(@NonNull View rootView) {
    int id;
    // When linearMain is absent, the block ends at once and rvItemsData is never searched, so the
    // message names linearMain.
    missingId: {
      id = R.id.linearMain;
      LinearLayout linearMainLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearMainLookup == null) {
        break missingId;
      }

      id = R.id.rvItemsData;
      RecyclerView rvItemsDataLookup = ViewBindings.findChildViewById(rootView, id);
      if (rvItemsDataLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowItemsDataAdapterBinding((LinearLayout) rootView, linearMainLookup, rvItemsDataLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
