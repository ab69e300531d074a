/*
 * Wraps the subcategory item's LinearLayout root with no child lookups. inflate creates the view,
 * and bind only null-checks and casts it.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class SubcatItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private SubcatItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SubcatItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubcatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root; addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.subcat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcatItemBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException for a root that is not a LinearLayout.
    return new SubcatItemBinding((LinearLayout) rootView);
  }
}
