/*
 * Wraps the footer_item_lottie layout, exposing its root LinearLayout and a Lottie loader view.
 * bind requires loaderView among the root's descendants and otherwise throws a
 * NullPointerException with its resource name. Both inflate overloads end in bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.peldania.android.R;

public final class FooterItemLottieBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Always set when built through bind, which throws rather than passing null.
   */
  public final LottieAnimationView loaderView;

  private FooterItemLottieBinding(LinearLayout rootView, LottieAnimationView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterItemLottieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterItemLottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; parent lends layout parameters.
    View root = inflater.inflate(R.layout.footer_item_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemLottieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderView;
      // Only descendants of rootView are searched.
      LottieAnimationView loaderViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (loaderViewLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FooterItemLottieBinding((LinearLayout) rootView, loaderViewLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
