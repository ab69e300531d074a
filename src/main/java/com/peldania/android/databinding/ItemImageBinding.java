/*
 * Wraps the item_image layout: a LinearLayout root with two ImageViews, bannerImage and
 * videoImage. bind requires both, checks bannerImage first, and throws naming the first one
 * missing. The inflate overloads create the root and call bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ItemImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView bannerImage;
  /**
   * The second required image: a layout without R.id.videoImage cannot be bound even if
   * bannerImage is present.
   */
  public final ImageView videoImage;

  private ItemImageBinding(LinearLayout rootView, ImageView bannerImage, ImageView videoImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Example: with videoImage absent, the first lookup passes, id becomes R.id.videoImage, the
    // second lookup returns null, and the message names that id.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageLookup == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (videoImageLookup == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemImageBinding((LinearLayout) rootView, bannerImageLookup, videoImageLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
