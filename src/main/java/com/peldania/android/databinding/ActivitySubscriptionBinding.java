/*
 * Holds typed references to six views of the activity_subscription layout: three text views, two
 * nested LinearLayouts and an ImageView. Inflation always goes through bind, which looks each
 * child up by ID in declaration order. It stops at the first one not found and reports its
 * resource name; otherwise it wraps the root and all six views in a new binding whose fields never
 * change.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivitySubscriptionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView showpackage;
  public final TextView subtitleCat;
  public final LinearLayout categoryLayout;
  public final LinearLayout locationLayout;
  public final ImageView imgBack;
  public final TextView locationtxt;

  private ActivitySubscriptionBinding(LinearLayout rootView, TextView showpackage, TextView subtitleCat, LinearLayout categoryLayout, LinearLayout locationLayout, ImageView imgBack, TextView locationtxt) {
    this.rootView = rootView;
    this.showpackage = showpackage;
    this.subtitleCat = subtitleCat;
    this.categoryLayout = categoryLayout;
    this.locationLayout = locationLayout;
    this.imgBack = imgBack;
    this.locationtxt = locationtxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, which the override may do because a return type can
    // be narrowed; bind has already cast the root to this class.
    return rootView;
  }

  public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the result of inflate equal to the
    // layout's own root, so bind searches the right tree even when it is attached; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.showpackage;
      TextView showpackageLookup = ViewBindings.findChildViewById(rootView, id);
      if (showpackageLookup == null) {
        break missingId;
      }

      id = R.id.subtitleCat;
      TextView subtitleCatLookup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleCatLookup == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      // findChildViewById is generic, so this assignment casts the found view; an ID carried by a
      // view of another class would raise ClassCastException here, not the missing-view error.
      LinearLayout categoryLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayoutLookup == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (locationLayoutLookup == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBackLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLookup == null) {
        break missingId;
      }

      id = R.id.locationtxt;
      TextView locationtxtLookup = ViewBindings.findChildViewById(rootView, id);
      if (locationtxtLookup == null) {
        break missingId;
      }

      return new ActivitySubscriptionBinding((LinearLayout) rootView, showpackageLookup, subtitleCatLookup, categoryLayoutLookup, locationLayoutLookup, imgBackLookup, locationtxtLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
