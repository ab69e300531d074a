/*
 * Binds the add_list layout but keeps only its root LinearLayout. bind requires four children
 * (fieldTitle, hintText, arrowIcon, fieldIcon) to exist and throws a NullPointerException naming
 * the first one missing. The constructor accepts those views but stores just the root, so callers
 * reach the children through getRoot(). Inflating always goes through the same bind.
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

public final class AddListBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  /**
   * Public, so callers can build an instance from any LinearLayout without the child checks that
   * bind performs.
   */
  public AddListBinding(LinearLayout root, TextView fieldTitle, TextView hintText, ImageView arrowIcon, TextView fieldIcon) {
    this.rootLayout = root;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static AddListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and id is updated before each one, so the exception names the first
    // child that is absent.
    missingId: {
      id = R.id.fieldTitle;
      TextView fieldTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleLookup == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (hintTextLookup == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIconLookup = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconLookup == null) {
        break missingId;
      }

      id = R.id.fieldIcon;
      TextView fieldIconLookup = ViewBindings.findChildViewById(rootView, id);
      if (fieldIconLookup == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new AddListBinding((LinearLayout) rootView, fieldTitleLookup, hintTextLookup, arrowIconLookup, fieldIconLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
