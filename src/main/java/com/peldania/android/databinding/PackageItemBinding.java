/*
 * Binds the package_item layout, exposing seven text views and one ImageView held in a
 * LinearLayout root. Both inflate overloads produce the view tree and hand it to bind, which
 * resolves the eight IDs from name through viewPlan in order. Only then does it construct the
 * binding; if any ID is absent it throws naming the first one, so it never returns a partly filled
 * binding.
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

public final class PackageItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView name;
  public final TextView description;
  public final TextView title;
  public final TextView price;
  public final TextView discount;
  public final TextView discountPrice;
  public final ImageView icon;
  public final TextView viewPlan;

  /**
   * Parameters follow the same order as the lookups in bind; seven share the TextView type, so a
   * reordering would compile and put text in the wrong views.
   */
  private PackageItemBinding(LinearLayout rootView, TextView name, TextView description, TextView title, TextView price, TextView discount, TextView discountPrice, ImageView icon, TextView viewPlan) {
    this.rootView = rootView;
    this.name = name;
    this.description = description;
    this.title = title;
    this.price = price;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.icon = icon;
    this.viewPlan = viewPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PackageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the inflated root; attaching is done by addView after
   * inflating so that inflate keeps returning the layout root, and parent must then be non-null.
   */
  public static PackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemBinding bind(@NonNull View rootView) {
    int id;
    // Trace: with R.id.discount missing, name, description, title and price resolve, id becomes
    // R.id.discount, the lookup returns null, and control jumps past the return to the throw.
    missingId: {
      id = R.id.name;
      TextView nameLookup = ViewBindings.findChildViewById(rootView, id);
      if (nameLookup == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionLookup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLookup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleLookup = ViewBindings.findChildViewById(rootView, id);
      if (titleLookup == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceLookup = ViewBindings.findChildViewById(rootView, id);
      if (priceLookup == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discountLookup = ViewBindings.findChildViewById(rootView, id);
      if (discountLookup == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPriceLookup = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceLookup == null) {
        break missingId;
      }

      // icon is typed ImageView, so a view of another class with this ID causes a
      // ClassCastException at the assignment rather than the missing-view exception.
      id = R.id.icon;
      ImageView iconLookup = ViewBindings.findChildViewById(rootView, id);
      if (iconLookup == null) {
        break missingId;
      }

      id = R.id.viewPlan;
      TextView viewPlanLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanLookup == null) {
        break missingId;
      }

      return new PackageItemBinding((LinearLayout) rootView, nameLookup, descriptionLookup, titleLookup, priceLookup, discountLookup, discountPriceLookup, iconLookup, viewPlanLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
