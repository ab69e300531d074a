/*
 * Wraps the item_banner layout, a LinearLayout root with one ImageView under R.id.bannerImage.
 * bind looks that image up and throws naming its id when it is absent. The inflate overloads end
 * in bind.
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

public final class ItemBannerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * ItemImageBinding and ItemZoomImageBinding use the same field name and id, but here the lookup
   * searches only under this layout's root.
   */
  public final ImageView bannerImage;

  private ItemBannerBinding(LinearLayout rootView, ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachment is requested, it happens after inflation through addView, so parent must then
   * be non-null.
   */
  public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageLookup == null) {
        break missingId;
      }

      return new ItemBannerBinding((LinearLayout) rootView, bannerImageLookup);
    }
    // With only one lookup, reaching this line means R.id.bannerImage was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
