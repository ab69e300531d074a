/*
 * Binds a follower_item row. bind finds an image by imgFeatured and a text by tv_name under the
 * root LinearLayout, throwing a NullPointerException naming the first missing id. The constructor
 * stores the image under avatarImage and imgFeatured and the text under nameText and tvName, so
 * each pair refers to one view.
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

public final class FollowerItemBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final ImageView avatarImage;
  public final TextView nameText;
  public final ImageView imgFeatured;
  public final TextView tvName;

  /**
   * Public and unchecked. ivImage fills avatarImage and imgFeatured; txtUserName fills nameText
   * and tvName.
   */
  public FollowerItemBinding(LinearLayout root, ImageView ivImage, TextView txtUserName) {
    this.rootLayout = root;
    this.avatarImage = ivImage;
    this.nameText = txtUserName;
    this.imgFeatured = ivImage;
    this.tvName = txtUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static FollowerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FollowerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent below decides attachment.
    View root = inflater.inflate(R.layout.follower_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowerItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the missing view for the message.
    missingId: {
      id = R.id.imgFeatured;
      // Typed as ImageView here, so any ImageView subclass under imgFeatured is accepted.
      ImageView imgFeaturedLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedLookup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLookup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new FollowerItemBinding((LinearLayout) rootView, imgFeaturedLookup, tvNameLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
