/*
 * Gives typed access to a blogs_item row: an inner rootLayout, an image, a subtitle and a message
 * text, plus the outer root LinearLayout returned by getRoot(). bind searches for each id under
 * the root in order and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id. inflate inflates without attaching, optionally
 * adds the view to parent, then binds it.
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

public final class BlogsItemBinding implements ViewBinding {

  /**
   * The outer view, distinct from rootLayout, which is a child found by R.id.rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout rootLayout;
  public final ImageView imageView;
  public final TextView tvSubtitle;
  public final TextView txtMessage;

  private BlogsItemBinding(LinearLayout rootView, LinearLayout rootLayout, ImageView imageView, TextView tvSubtitle, TextView txtMessage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tvSubtitle = tvSubtitle;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BlogsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlogsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attachment to attachToParent below.
    View root = inflater.inflate(R.layout.blogs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the missing view's id for the error message.
    missingId: {
      id = R.id.rootLayout;
      // findChildViewById does not match rootView itself, so an id placed on the outermost view
      // would not be found here.
      LinearLayout rootLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutLookup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLookup == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLookup == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageLookup == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new BlogsItemBinding((LinearLayout) rootView, rootLayoutLookup, imageViewLookup, tvSubtitleLookup, txtMessageLookup);
    }
    // Resolves the id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
