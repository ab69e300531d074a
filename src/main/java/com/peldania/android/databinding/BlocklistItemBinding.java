/*
 * Binds a blocklist_item row. bind finds a CircleImageView by imgFeatured and a TextView by
 * tv_name under the root LinearLayout, throwing a NullPointerException with the resource name of
 * the first missing id. The constructor stores the image under both avatarImage and imgFeatured
 * and the text under both nameText and tvName, so each pair refers to one view.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

import com.peldania.android.R;

public final class BlocklistItemBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final CircleImageView avatarImage;
  public final TextView nameText;
  public final TextView tvName;
  public final CircleImageView imgFeatured;

  /**
   * Public and unchecked. search fills avatarImage and imgFeatured; followBtn fills nameText and
   * tvName.
   */
  public BlocklistItemBinding(LinearLayout root, CircleImageView search, TextView followBtn) {
    this.rootLayout = root;
    this.avatarImage = search;
    this.nameText = followBtn;
    this.tvName = followBtn;
    this.imgFeatured = search;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static BlocklistItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlocklistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.blocklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlocklistItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then name; id always holds the one being searched.
    missingId: {
      id = R.id.imgFeatured;
      CircleImageView imgFeaturedLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedLookup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLookup == null) {
        break missingId;
      }

      // The image is passed as the search argument and the name as followBtn.
      return new BlocklistItemBinding((LinearLayout) rootView, imgFeaturedLookup, tvNameLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
