/*
 * Binds the dialog_otp layout, exposing a cancel image, a second image (otpImage), the code input
 * field and a submit text under a root LinearLayout. Inflation creates an unattached view,
 * optionally adds it to a parent and passes it to bind. bind finds imgCancel, otpImage,
 * otpEditText and submitBtn in that order and builds the binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class DialogOtpBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView imgCancel;
  public final ImageView otpImage;
  public final EditText otpEditText;
  /**
   * Typed as TextView, so any TextView subclass satisfies the lookup.
   */
  public final TextView submitBtn;

  private DialogOtpBinding(LinearLayout rootView, ImageView imgCancel, ImageView otpImage, EditText otpEditText, TextView submitBtn) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.otpImage = otpImage;
    this.otpEditText = otpEditText;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports it.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancelLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelLookup == null) {
        break missingId;
      }

      id = R.id.otpImage;
      ImageView otpImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (otpImageLookup == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      // The assignment casts to EditText and throws ClassCastException for another view type.
      EditText otpEditTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextLookup == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnLookup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogOtpBinding((LinearLayout) rootView, imgCancelLookup, otpImageLookup, otpEditTextLookup, submitBtnLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
