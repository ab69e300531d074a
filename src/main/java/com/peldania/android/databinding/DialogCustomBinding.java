/*
 * Gives typed access to the dialog_custom layout: delete and no texts, message and title texts and
 * an image, under a root LinearLayout. The inflate overloads inflate unattached, optionally attach
 * to a parent, and call bind. bind searches for btnDelete, btnNo, dialogMessage, dialogTitle and
 * proImage in that order beneath the root and builds the binding only when all five exist.
 * Otherwise it throws a NullPointerException with the first missing id's resource name.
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

public final class DialogCustomBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Typed as TextView, so the layout may use any TextView subclass here.
   */
  public final TextView btnDelete;
  public final TextView btnNo;
  public final TextView dialogMessage;
  public final TextView dialogTitle;
  public final ImageView proImage;

  private DialogCustomBinding(LinearLayout rootView, TextView btnDelete, TextView btnNo, TextView dialogMessage, TextView dialogTitle, ImageView proImage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNo = btnNo;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.proImage = proImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id at the view that was not found.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById matches descendants only, never rootView itself.
      TextView btnDeleteLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLookup == null) {
        break missingId;
      }

      id = R.id.btnNo;
      TextView btnNoLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnNoLookup == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageLookup == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLookup == null) {
        break missingId;
      }

      id = R.id.proImage;
      // The last lookup; a missing image is reported only if every earlier view was found.
      ImageView proImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (proImageLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogCustomBinding((LinearLayout) rootView, btnDeleteLookup, btnNoLookup, dialogMessageLookup, dialogTitleLookup, proImageLookup);
    }
    // getResourceName makes the message name the view rather than show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
