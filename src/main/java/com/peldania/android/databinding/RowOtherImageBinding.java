/*
 * Holds the image, its RelativeLayout wrapper, a remove button and an add-new text for one image
 * row, under a LinearLayout root. inflate creates the row and calls bind, which looks up
 * imageView, relImage, removeButton and txtAddNew in that order. The holder is built only when all
 * four exist. Otherwise the first absent id is named in a NullPointerException.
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

public final class RowOtherImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView imageView;
  public final RelativeLayout relImage;
  public final ImageView removeButton;
  public final TextView txtAddNew;

  private RowOtherImageBinding(LinearLayout rootView, ImageView imageView, RelativeLayout relImage, ImageView removeButton, TextView txtAddNew) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relImage = relImage;
    this.removeButton = removeButton;
    this.txtAddNew = txtAddNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowOtherImageBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, leaving the row unattached.
    return inflate(inflater, null, false);
  }

  public static RowOtherImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_other_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOtherImageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A row without removeButton leaves with id on removeButton,
    // and txtAddNew is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLookup == null) {
        break missingId;
      }

      id = R.id.relImage;
      RelativeLayout relImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (relImageLookup == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (removeButtonLookup == null) {
        break missingId;
      }

      id = R.id.txtAddNew;
      TextView txtAddNewLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new RowOtherImageBinding((LinearLayout) rootView, imageViewLookup, relImageLookup, removeButtonLookup, txtAddNewLookup);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
