/*
 * Binds the activity_ask_location layout: a LinearLayout root with two required TextViews,
 * otherlocation and txtLocationGet. inflate produces the root unattached and passes it to bind.
 * bind looks up both ids and throws a NullPointerException naming the first one that is absent.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivityAskLocationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView otherlocation;
  public final TextView txtLocationGet;

  /**
   * Private, so bind is the only way to get an instance, and both views are checked before it is
   * built.
   */
  private ActivityAskLocationBinding(LinearLayout rootView, TextView otherlocation, TextView txtLocationGet) {
    this.rootView = rootView;
    this.otherlocation = otherlocation;
    this.txtLocationGet = txtLocationGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAskLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflating with attachToRoot false keeps the
   * returned view as the layout root that bind searches.
   */
  public static ActivityAskLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ask_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskLocationBinding bind(@NonNull View rootView) {
    int id;
    // otherlocation is checked before txtLocationGet, so if both are missing the message names
    // R.id.otherlocation.
    missingId: {
      id = R.id.otherlocation;
      TextView otherlocationLookup = ViewBindings.findChildViewById(rootView, id);
      if (otherlocationLookup == null) {
        break missingId;
      }

      id = R.id.txtLocationGet;
      TextView txtLocationGetLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationGetLookup == null) {
        break missingId;
      }

      return new ActivityAskLocationBinding((LinearLayout) rootView, otherlocationLookup, txtLocationGetLookup);
    }
    // getResourceName turns the failing int id into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
