/*
 * Holds typed references to the views of the fragment_captured_id_preview layout: a LinearLayout
 * root with two images, three text views and an included toolbar. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing root to bind. Both paths end in
 * bind, which looks up every required child and then either builds the holder or throws. The
 * fields are set once in the private constructor and never reassigned.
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

public final class FragmentCapturedIdPreviewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView imagePreview;
  public final ImageView ivFront;
  public final TextView tvStepTitle;
  public final TextView txtNextBackCapture;
  public final TextView txtRetake;
  /**
   * Holds the included toolbar's own binding, not the raw view found under R.id.toolBar.
   */
  public final CustomToolBarBinding toolBar;

  private FragmentCapturedIdPreviewBinding(LinearLayout rootView, ImageView imagePreview, ImageView ivFront, TextView tvStepTitle, TextView txtNextBackCapture, TextView txtRetake, CustomToolBarBinding toolBar) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.ivFront = ivFront;
    this.tvStepTitle = tvStepTitle;
    this.txtNextBackCapture = txtNextBackCapture;
    this.txtRetake = txtRetake;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCapturedIdPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * root by hand when asked. With attachToParent true the parent must be non-null, otherwise the
   * addView call throws.
   */
  public static FragmentCapturedIdPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_captured_id_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturedIdPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the id of the latest lookup, so a break
    // leaves the first missing id in it. For example, if tvStepTitle is absent, the two earlier
    // lookups succeed and the message names R.id.tvStepTitle.
    missingId: {
      id = R.id.imagePreview;
      ImageView imagePreviewLookup = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewLookup == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFrontLookup = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontLookup == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitleLookup == null) {
        break missingId;
      }

      id = R.id.txtNextBackCapture;
      TextView txtNextBackCaptureLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtNextBackCaptureLookup == null) {
        break missingId;
      }

      id = R.id.txtRetake;
      TextView txtRetakeLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtRetakeLookup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      CustomToolBarBinding toolBarBinding = CustomToolBarBinding.bind(toolBarView);

      // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentCapturedIdPreviewBinding((LinearLayout) rootView, imagePreviewLookup, ivFrontLookup, tvStepTitleLookup, txtNextBackCaptureLookup, txtRetakeLookup, toolBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
