/*
 * Wraps the common_loading_dialog layout, exposing its Lottie animation view and root
 * LinearLayout. bind requires the lottieAnimationView child to exist and otherwise throws a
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

public final class CommonLoadingDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Non-null in every instance built by bind, since bind throws rather than passing null.
   */
  public final LottieAnimationView lottieAnimationView;

  private CommonLoadingDialogBinding(LinearLayout rootView, LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonLoadingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonLoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent below decides whether the view joins parent.
    View root = inflater.inflate(R.layout.common_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      // Searches the children of rootView; the root itself is not a candidate.
      LottieAnimationView lottieAnimationViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonLoadingDialogBinding((LinearLayout) rootView, lottieAnimationViewLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
