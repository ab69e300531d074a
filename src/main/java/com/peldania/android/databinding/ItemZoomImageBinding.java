/*
 * Wraps the item_zoom_image layout, which must hold two ImageViews, bannerImage and videoImage,
 * under a LinearLayout root. bind finds them in that order and throws with the first missing id.
 * The inflate overloads create the root and then call bind.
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

public final class ItemZoomImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView bannerImage;
  /**
   * Required just like bannerImage: a missing R.id.videoImage makes bind throw.
   */
  public final ImageView videoImage;

  private ItemZoomImageBinding(LinearLayout rootView, ImageView bannerImage, ImageView videoImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemZoomImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemZoomImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoomImageBinding bind(@NonNull View rootView) {
    int id;
    // These lookups are independent of ItemImageBinding's even though the ids match, because each
    // searches only under its own root.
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

      // The cast requires the root to be a LinearLayout.
      return new ItemZoomImageBinding((LinearLayout) rootView, bannerImageLookup, videoImageLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
