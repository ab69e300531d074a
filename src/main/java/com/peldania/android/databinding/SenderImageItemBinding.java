/*
 * Holds the seen icon, image, time and date label of a sent-image chat row under a RelativeLayout
 * root. inflate creates the row and forwards it to bind, which looks up the four ids in order and
 * throws a NullPointerException naming the first one not found. When all are present, it calls the
 * public constructor with the root first.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import com.peldania.android.R;

public final class SenderImageItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  public final ImageView seenIcon;
  public final ShapeableImageView image;
  public final TextView time;
  public final TextView dateLabel;

  /**
   * Public, so a holder can be assembled from views found elsewhere. root becomes the view getRoot
   * returns.
   */
  public SenderImageItemBinding(RelativeLayout root, ImageView seenIcon, ShapeableImageView image, TextView time, TextView dateLabel) {
    this.seenIcon = seenIcon;
    this.image = image;
    this.time = time;
    this.dateLabel = dateLabel;
    this.rootView = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SenderImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SenderImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root. addView is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.sender_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderImageItemBinding bind(@NonNull View rootView) {
    int id;
    // A row with seenIcon but no image breaks with id set to image, so time and dateLabel are not
    // searched.
    missingId: {
      id = R.id.seenIcon;
      ImageView seenIconLookup = ViewBindings.findChildViewById(rootView, id);
      if (seenIconLookup == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView imageLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageLookup == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeLookup = ViewBindings.findChildViewById(rootView, id);
      if (timeLookup == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabelLookup = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout.
      return new SenderImageItemBinding((RelativeLayout) rootView, seenIconLookup, imageLookup, timeLookup, dateLabelLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
