/*
 * Binds one country_item row; ActivityStateBindingImpl calls this bind on one of its own views.
 * bind looks up eight children under the root (linearArrow, txtName, itemLayout, container, allIn,
 * skip, allInText, arrowIcon) in that order and throws a NullPointerException naming the first
 * absent id. The constructor stores each view, but the arrow layout appears as both arrowLayout
 * and linearArrow, and the name text as both nameText and txtName. getRoot() returns the root
 * LinearLayout kept in rootLayout.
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

public final class CountryItemBinding implements ViewBinding {

  /**
   * Same object as linearArrow.
   */
  public final LinearLayout arrowLayout;
  public final LinearLayout rootLayout;
  /**
   * Same object as txtName.
   */
  public final TextView nameText;
  public final LinearLayout linearArrow;
  public final TextView txtName;
  public final LinearLayout itemLayout;
  public final LinearLayout container;
  public final TextView allIn;
  public final TextView skip;
  public final TextView allInText;
  public final ImageView arrowIcon;

  /**
   * Public with no checks, so a caller can pass nulls; only instances built by bind guarantee
   * every field is set. The argument order puts the arrow layout before the root.
   */
  public CountryItemBinding(LinearLayout arrowLayout, LinearLayout root, TextView nameText, LinearLayout itemLayout, LinearLayout container, TextView allIn, TextView skip, TextView allInText, ImageView arrowIcon) {
    this.arrowLayout = arrowLayout;
    // The root is stored only in rootLayout, which getRoot() returns.
    this.rootLayout = root;
    this.nameText = nameText;
    this.linearArrow = arrowLayout;
    this.txtName = nameText;
    this.itemLayout = itemLayout;
    this.container = container;
    this.allIn = allIn;
    this.skip = skip;
    this.allInText = allInText;
    this.arrowIcon = arrowIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static CountryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters; attachment is done explicitly below.
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups; id is set before each one, so the exception reports the first missing view.
    missingId: {
      id = R.id.linearArrow;
      LinearLayout linearArrowLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearArrowLookup == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLookup == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutLookup == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout containerLookup = ViewBindings.findChildViewById(rootView, id);
      if (containerLookup == null) {
        break missingId;
      }

      id = R.id.allIn;
      TextView allInLookup = ViewBindings.findChildViewById(rootView, id);
      if (allInLookup == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skipLookup = ViewBindings.findChildViewById(rootView, id);
      if (skipLookup == null) {
        break missingId;
      }

      id = R.id.allInText;
      TextView allInTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (allInTextLookup == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIconLookup = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconLookup == null) {
        break missingId;
      }

      // The view found as linearArrow becomes both arrowLayout and linearArrow. The root cast
      // throws ClassCastException for a root that is not a LinearLayout.
      return new CountryItemBinding(linearArrowLookup, (LinearLayout) rootView, txtNameLookup, itemLayoutLookup, containerLookup, allInLookup, skipLookup, allInTextLookup, arrowIconLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view except allInText is present, the search stops there and the message
    // names allInText's resource; arrowIcon is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
