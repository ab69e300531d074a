/*
 * Wraps the boostedads_item layout, exposing just its root LinearLayout. Every inflate path ends
 * in bind, which rejects null and casts the view.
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

public final class BoostedadsItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private BoostedadsItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BoostedadsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BoostedadsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding to it happens below.
    View root = inflater.inflate(R.layout.boostedads_item, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostedadsItemBinding bind(@NonNull View rootView) {
    // Null yields a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new BoostedadsItemBinding((LinearLayout) rootView);
  }
}
