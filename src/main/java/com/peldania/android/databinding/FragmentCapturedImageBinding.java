/*
 * Gives typed access to the fragment_captured_image layout: a LinearLayout root with a captured
 * image, a start-button text view and an included toolbar. Both inflate overloads feed their root
 * into bind, which checks each required child in turn and throws if one is absent.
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

public final class FragmentCapturedImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView imgCaptured;
  public final TextView startNowButton;
  /**
   * Binding of the included toolbar rather than its root view; it is built inside bind from the
   * view under R.id.toolBar.
   */
  public final CustomToolBarBinding toolBar;

  private FragmentCapturedImageBinding(LinearLayout rootView, ImageView imgCaptured, TextView startNowButton, CustomToolBarBinding toolBar) {
    this.rootView = rootView;
    this.imgCaptured = imgCaptured;
    this.startNowButton = startNowButton;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCapturedImageBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCapturedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_captured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturedImageBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still set to the failed lookup. If startNowButton is
    // missing, the exception text names R.id.startNowButton, not imgCaptured.
    missingId: {
      id = R.id.imgCaptured;
      ImageView imgCapturedLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgCapturedLookup == null) {
        break missingId;
      }

      id = R.id.startNowButton;
      TextView startNowButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (startNowButtonLookup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      CustomToolBarBinding toolBarBinding = CustomToolBarBinding.bind(toolBarView);

      return new FragmentCapturedImageBinding((LinearLayout) rootView, imgCapturedLookup, startNowButtonLookup, toolBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
