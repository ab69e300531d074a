/*
 * Wraps the footer_item layout and exposes only its root LinearLayout. Every inflate path ends in
 * bind, which rejects null and casts the view.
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

public final class FooterItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private FooterItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters; addView below does any attachment.
    View root = inflater.inflate(R.layout.footer_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemBinding bind(@NonNull View rootView) {
    // A null view yields a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new FooterItemBinding((LinearLayout) rootView);
  }
}
