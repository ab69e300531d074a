/*
 * Holds typed references to the eight views of one my-ads list item, under a LinearLayout root
 * that is kept apart from the rootLayout child. inflate creates the item and forwards it to bind.
 * bind resolves the eight ids in a fixed order and constructs the holder only when all are
 * present. When a lookup fails, it throws a NullPointerException carrying the resource name of
 * that id.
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

public final class MyadsItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView isFeaturedTxt;
  public final ImageView ivPost;
  public final LinearLayout rootLayout;
  public final TextView tvItemPrice;
  public final TextView tvLikes;
  public final TextView tvStatus;
  public final TextView tvViews;
  public final TextView tvSubtitle;

  private MyadsItemBinding(LinearLayout rootView, TextView isFeaturedTxt, ImageView ivPost, LinearLayout rootLayout, TextView tvItemPrice, TextView tvLikes, TextView tvStatus, TextView tvViews, TextView tvSubtitle) {
    this.rootView = rootView;
    this.isFeaturedTxt = isFeaturedTxt;
    this.ivPost = ivPost;
    this.rootLayout = rootLayout;
    this.tvItemPrice = tvItemPrice;
    this.tvLikes = tvLikes;
    this.tvStatus = tvStatus;
    this.tvViews = tvViews;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyadsItemBinding inflate(LayoutInflater inflater) {
    // Creates an item that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static MyadsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the item root is returned. The optional addView afterwards throws
    // if parent is null.
    View root = inflater.inflate(R.layout.myads_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyadsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run isFeaturedTxt, ivPost, rootLayout, tvItemPrice, tvLikes, tvStatus, tvViews,
    // tv_subtitle. A break after any of them leaves id on that entry, so only the first absent
    // view is named.
    missingId: {
      id = R.id.isFeaturedTxt;
      TextView isFeaturedTxtLookup = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedTxtLookup == null) {
        break missingId;
      }

      id = R.id.ivPost;
      ImageView ivPostLookup = ViewBindings.findChildViewById(rootView, id);
      if (ivPostLookup == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutLookup == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPriceLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceLookup == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikesLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesLookup == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatusLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLookup == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViewsLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsLookup == null) {
        break missingId;
      }

      // The resource id is tv_subtitle while the field is tvSubtitle.
      id = R.id.tv_subtitle;
      TextView tvSubtitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a LinearLayout.
      return new MyadsItemBinding((LinearLayout) rootView, isFeaturedTxtLookup, ivPostLookup, rootLayoutLookup, tvItemPriceLookup, tvLikesLookup, tvStatusLookup, tvViewsLookup, tvSubtitleLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
