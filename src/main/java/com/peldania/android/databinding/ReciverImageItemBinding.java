/*
 * Holds the image, message and time views of a received-image chat row, under a RelativeLayout
 * root. bind looks up those three ids in order and passes them, root first, to the public
 * constructor. It throws with the resource name of the first id that is not found. inflate creates
 * the row, then calls bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import com.peldania.android.R;

public final class ReciverImageItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  public final ShapeableImageView image;
  public final TextView message;
  public final TextView time;

  /**
   * Public, so callers may build the holder from views they already have. container becomes the
   * root returned by getRoot.
   */
  public ReciverImageItemBinding(RelativeLayout container, ShapeableImageView image, TextView message, TextView time) {
    this.image = image;
    this.message = message;
    this.time = time;
    this.rootView = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ReciverImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReciverImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false hands back the row root. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.reciver_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciverImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView imageLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageLookup == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageLookup = ViewBindings.findChildViewById(rootView, id);
      if (messageLookup == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeLookup = ViewBindings.findChildViewById(rootView, id);
      if (timeLookup == null) {
        break missingId;
      }

      // Throws ClassCastException when the row root is not a RelativeLayout.
      return new ReciverImageItemBinding((RelativeLayout) rootView, imageLookup, messageLookup, timeLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
