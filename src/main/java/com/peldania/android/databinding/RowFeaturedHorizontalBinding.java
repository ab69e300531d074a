/*
 * Holds the views of a featured row with a header and a horizontal list: an inner layout, a header
 * layout, a title, a see-all text and a RecyclerView, all under a LinearLayout root. inflate
 * creates the row and calls bind, which looks up the five ids in a fixed order. It constructs the
 * holder when all five are found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class RowFeaturedHorizontalBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout linearMain;
  public final LinearLayout linearHeader;
  public final TextView txtTitle;
  public final TextView seeAll;
  public final RecyclerView featuredHorizontal;

  private RowFeaturedHorizontalBinding(LinearLayout rootView, LinearLayout linearMain, LinearLayout linearHeader, TextView txtTitle, TextView seeAll, RecyclerView featuredHorizontal) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.linearHeader = linearHeader;
    this.txtTitle = txtTitle;
    this.seeAll = seeAll;
    this.featuredHorizontal = featuredHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowFeaturedHorizontalBinding inflate(LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  public static RowFeaturedHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_featured_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeaturedHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Order is linearMain, linearHeader, txtTitle, seeAll, featuredHorizontal. A row with no
    // seeAll view breaks out after four lookups with id set to seeAll.
    missingId: {
      id = R.id.linearMain;
      LinearLayout linearMainLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearMainLookup == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      LinearLayout linearHeaderLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearHeaderLookup == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLookup == null) {
        break missingId;
      }

      id = R.id.seeAll;
      TextView seeAllLookup = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLookup == null) {
        break missingId;
      }

      id = R.id.featuredHorizontal;
      RecyclerView featuredHorizontalLookup = ViewBindings.findChildViewById(rootView, id);
      if (featuredHorizontalLookup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is another type.
      return new RowFeaturedHorizontalBinding((LinearLayout) rootView, linearMainLookup, linearHeaderLookup, txtTitleLookup, seeAllLookup, featuredHorizontalLookup);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
