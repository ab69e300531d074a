/*
 * Holds the inner LinearLayout and horizontal RecyclerView of the category row, under a
 * LinearLayout root. bind resolves linearMain, then categoriesHorizontal, and throws with the id's
 * resource name for the first one not found. Both inflate overloads create the row and end in
 * bind.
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

public final class RowCategoriesAdapterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout linearMain;
  public final RecyclerView categoriesHorizontal;

  private RowCategoriesAdapterBinding(LinearLayout rootView, LinearLayout linearMain, RecyclerView categoriesHorizontal) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.categoriesHorizontal = categoriesHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowCategoriesAdapterBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static RowCategoriesAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root rather than parent. addView below requires parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_categories_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoriesAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearMain;
      LinearLayout linearMainLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearMainLookup == null) {
        break missingId;
      }

      id = R.id.categoriesHorizontal;
      RecyclerView categoriesHorizontalLookup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHorizontalLookup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new RowCategoriesAdapterBinding((LinearLayout) rootView, linearMainLookup, categoriesHorizontalLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
