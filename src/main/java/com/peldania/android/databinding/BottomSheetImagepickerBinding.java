/*
 * Binds the bottom_sheet_imagepicker layout, exposing its camera and gallery text views and its
 * root LinearLayout. bind looks up txtCamera and then txtGallery beneath the root and builds the
 * binding only when both exist. The first missing id is reported by resource name in a
 * NullPointerException.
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

import com.peldania.android.R;

public final class BottomSheetImagepickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView txtCamera;
  public final TextView txtGallery;

  private BottomSheetImagepickerBinding(LinearLayout rootView, TextView txtCamera, TextView txtGallery) {
    this.rootView = rootView;
    this.txtCamera = txtCamera;
    this.txtGallery = txtGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetImagepickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetImagepickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if given, contributes layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_imagepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImagepickerBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early at the first missing view, leaving id set to it.
    missingId: {
      id = R.id.txtCamera;
      TextView txtCameraLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtCameraLookup == null) {
        break missingId;
      }

      id = R.id.txtGallery;
      TextView txtGalleryLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtGalleryLookup == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new BottomSheetImagepickerBinding((LinearLayout) rootView, txtCameraLookup, txtGalleryLookup);
    }
    // Example: if txtCamera is found but txtGallery is not, id is R.id.txtGallery and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
