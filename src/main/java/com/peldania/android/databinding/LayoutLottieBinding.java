/*
 * Gives typed access to the four named children of the lottie layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind finds each child by id under the root and
 * builds the holder, or throws a NullPointerException naming the first id not found.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.peldania.android.R;

public final class LayoutLottieBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView backtohome;
  public final LinearLayout linearlottie;
  public final LottieAnimationView lottieAnimationView;
  public final TextView previewAd;

  private LayoutLottieBinding(LinearLayout rootView, TextView backtohome, LinearLayout linearlottie, LottieAnimationView lottieAnimationView, TextView previewAd) {
    this.rootView = rootView;
    this.backtohome = backtohome;
    this.linearlottie = linearlottie;
    this.lottieAnimationView = lottieAnimationView;
    this.previewAd = previewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLottieBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static LayoutLottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, while a non-null
    // parent still supplies layout params. Because addView is called by hand below, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched. The error therefore names the first absent view in lookup order.
    missingId: {
      id = R.id.backtohome;
      TextView backtohomeLookup = ViewBindings.findChildViewById(rootView, id);
      if (backtohomeLookup == null) {
        break missingId;
      }

      id = R.id.linearlottie;
      LinearLayout linearlottieLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearlottieLookup == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewLookup == null) {
        break missingId;
      }

      id = R.id.previewAd;
      TextView previewAdLookup = ViewBindings.findChildViewById(rootView, id);
      if (previewAdLookup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutLottieBinding((LinearLayout) rootView, backtohomeLookup, linearlottieLookup, lottieAnimationViewLookup, previewAdLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
