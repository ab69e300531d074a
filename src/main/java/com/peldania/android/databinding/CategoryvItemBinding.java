/*
 * Binds a categoryv_item cell: an image, an inner layout and a name text under a root
 * LinearLayout. Both inflate overloads inflate unattached, optionally add the cell to a parent and
 * call bind. bind finds img, layout and txtName in that order and builds the binding only when all
 * exist. A missing child ends the search with a NullPointerException naming its resource.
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

public final class CategoryvItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView img;
  /**
   * A child found by R.id.layout, distinct from the root returned by getRoot().
   */
  public final LinearLayout layout;
  public final TextView txtName;

  private CategoryvItemBinding(LinearLayout rootView, ImageView img, LinearLayout layout, TextView txtName) {
    this.rootView = rootView;
    this.img = img;
    this.layout = layout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoryvItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CategoryvItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters without attaching.
    View root = inflater.inflate(R.layout.categoryv_item, parent, false);
    if (attachToParent) {
      // Throws when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryvItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that was not found.
    missingId: {
      id = R.id.img;
      ImageView imgLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgLookup == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookup == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLookup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new CategoryvItemBinding((LinearLayout) rootView, imgLookup, layoutLookup, txtNameLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
