/*
 * Wraps the item_shimmer_card layout and exposes nothing but its LinearLayout root. bind therefore
 * has no lookups to fail and only rejects null.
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

public final class ItemShimmerCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemShimmerCardBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemShimmerCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShimmerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the new root is added to parent after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_shimmer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any LinearLayout root is accepted; a different root type fails this cast.
    return new ItemShimmerCardBinding((LinearLayout) rootView);
  }
}
