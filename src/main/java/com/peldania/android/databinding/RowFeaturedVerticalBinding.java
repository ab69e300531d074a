/*
 * Typed holder for a featured row whose items scroll in a vertical RecyclerView, with an inner
 * layout, a header layout, a title and a see-all text alongside, all under a LinearLayout root.
 * Both inflate overloads finish in bind, which finds the five children by id in a set order. Every
 * one must exist: the first that does not is named, by resource name, in a NullPointerException.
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

public final class RowFeaturedVerticalBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout linearMain;
  public final LinearLayout linearHeader;
  public final TextView txtTitle;
  public final TextView seeAll;
  public final RecyclerView featuredVertical;

  private RowFeaturedVerticalBinding(LinearLayout rootView, LinearLayout linearMain, LinearLayout linearHeader, TextView txtTitle, TextView seeAll, RecyclerView featuredVertical) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.linearHeader = linearHeader;
    this.txtTitle = txtTitle;
    this.seeAll = seeAll;
    this.featuredVertical = featuredVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowFeaturedVerticalBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static RowFeaturedVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row itself since attachToRoot is false; the optional addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_featured_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeaturedVerticalBinding bind(@NonNull View rootView) {
    int id;
    // With txtTitle absent, the first two lookups succeed and id becomes txtTitle. The break then
    // skips seeAll and featuredVertical.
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

      id = R.id.featuredVertical;
      RecyclerView featuredVerticalLookup = ViewBindings.findChildViewById(rootView, id);
      if (featuredVerticalLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new RowFeaturedVerticalBinding((LinearLayout) rootView, linearMainLookup, linearHeaderLookup, txtTitleLookup, seeAllLookup, featuredVerticalLookup);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
