/*
 * Holds the boost-ads layout: a RelativeLayout root with a RecyclerView, an ImageView and a
 * LinearLayout, all required. inflate creates the layout unattached, adds it to the parent on
 * request and calls bind. bind checks the IDs in order and throws a NullPointerException naming
 * the first one missing. Every view, root included, is stored under two field names.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivityMyBoostAdsBinding implements ViewBinding {

  /**
   * Public, also stored as rootLayout, and returned by getRoot.
   */
  public final RelativeLayout rootView;
  public final RecyclerView recyclerView;
  public final ImageView imageView;
  public final LinearLayout linearLayout;
  public final RecyclerView adsList;
  public final ImageView emptyImage;
  public final LinearLayout dataLayout;
  public final RelativeLayout rootLayout;

  /**
   * Parameters are root, list, image, layout. bind passes adsList, emptyImage and dataLayout in
   * that order.
   */
  public ActivityMyBoostAdsBinding(RelativeLayout rootView, RecyclerView recyclerView, ImageView imageView, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.adsList = recyclerView;
    this.emptyImage = imageView;
    this.dataLayout = linearLayout;
    this.rootLayout = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMyBoostAdsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyBoostAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_boost_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBoostAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adsList is checked first, so a layout without it is reported under adsList whatever else
      // is absent.
      id = R.id.adsList;
      RecyclerView adsListLookup = ViewBindings.findChildViewById(rootView, id);
      if (adsListLookup == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageLookup == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (dataLayoutLookup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the unchecked cast throws ClassCastException.
      return new ActivityMyBoostAdsBinding((RelativeLayout) rootView, adsListLookup, emptyImageLookup, dataLayoutLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
