/*
 * Holds the container, title, message and image views of the no-data layout under a RelativeLayout
 * root. inflate creates the tree and passes it to bind. bind resolves every id in a fixed order
 * and either constructs the holder or throws for the first view it cannot find.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class LayoutNoDataBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  public final LinearLayout dialogContainer;
  public final TextView dialogMessage;
  public final TextView dialogTitle;
  public final ImageView proImage;

  private LayoutNoDataBinding(RelativeLayout rootView, LinearLayout dialogContainer, TextView dialogMessage, TextView dialogTitle, ImageView proImage) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.proImage = proImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutNoDataBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LayoutNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. Attaching happens on the next
    // lines instead, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if only dialogMessage is absent, the first lookup succeeds, id is set to
    // dialogMessage, and the null check breaks out. The message then names dialogMessage.
    missingId: {
      id = R.id.dialogContainer;
      LinearLayout dialogContainerLookup = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainerLookup == null) {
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
      ImageView proImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (proImageLookup == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a RelativeLayout.
      return new LayoutNoDataBinding((RelativeLayout) rootView, dialogContainerLookup, dialogMessageLookup, dialogTitleLookup, proImageLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
