/*
 * Binds one buyerlist row: a container layout, a featured image, a radio button and a name text
 * under the root LinearLayout. bind searches for container, imgFeatured, radio and tv_name in that
 * order and returns a binding only if all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. Both inflate overloads inflate unattached,
 * optionally add the row to a parent, then bind it.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class BuyerlistBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout container;
  public final ImageView imgFeatured;
  public final RadioButton radio;
  /**
   * Looked up by id tv_name; the field name drops the underscore.
   */
  public final TextView tvName;

  private BuyerlistBinding(LinearLayout rootView, LinearLayout container, ImageView imgFeatured, RadioButton radio, TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.imgFeatured = imgFeatured;
    this.radio = radio;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuyerlistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerlistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent, when given, lends layout parameters; attachment is done below.
    View root = inflater.inflate(R.layout.buyerlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerlistBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several views are missing.
    missingId: {
      id = R.id.container;
      LinearLayout containerLookup = ViewBindings.findChildViewById(rootView, id);
      if (containerLookup == null) {
        break missingId;
      }

      id = R.id.imgFeatured;
      ImageView imgFeaturedLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedLookup == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radioLookup = ViewBindings.findChildViewById(rootView, id);
      if (radioLookup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLookup == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new BuyerlistBinding((LinearLayout) rootView, containerLookup, imgFeaturedLookup, radioLookup, tvNameLookup);
    }
    // Example: if radio and tv_name are both missing, the search stops at radio, so only radio is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
