/*
 * Typed holder for the chatlist_item layout: two images and four text views inside a LinearLayout
 * root. The one-argument inflate delegates with no parent. The three-argument one lets a caller
 * supply a parent for layout parameters and optionally attach. Both end in bind, which refuses to
 * build a binding unless every one of the six IDs resolves under the root.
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

public final class ChatlistItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView productImage;
  public final ImageView sellerImage;
  public final TextView sellerName;
  public final TextView productTitle;
  public final TextView lastMessage;
  public final TextView unread;

  private ChatlistItemBinding(LinearLayout rootView, ImageView productImage, ImageView sellerImage, TextView sellerName, TextView productTitle, TextView lastMessage, TextView unread) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.sellerImage = sellerImage;
    this.sellerName = sellerName;
    this.productTitle = productTitle;
    this.lastMessage = lastMessage;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatlistItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given but attachToParent false, the parent only shapes the layout parameters,
   * and adding the view to a container is left to the caller.
   */
  public static ChatlistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatlistItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run productImage, sellerImage, sellerName, productTitle, lastMessage, unread;
    // the first null stops the chain with id still set to that view's ID.
    missingId: {
      id = R.id.productImage;
      ImageView productImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (productImageLookup == null) {
        break missingId;
      }

      id = R.id.sellerImage;
      ImageView sellerImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerImageLookup == null) {
        break missingId;
      }

      id = R.id.sellerName;
      TextView sellerNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameLookup == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (productTitleLookup == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextView lastMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageLookup == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unreadLookup = ViewBindings.findChildViewById(rootView, id);
      if (unreadLookup == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another class.
      return new ChatlistItemBinding((LinearLayout) rootView, productImageLookup, sellerImageLookup, sellerNameLookup, productTitleLookup, lastMessageLookup, unreadLookup);
    }
    // Example: a tree without the unread view yields "Missing required view with ID: " followed by
    // the package name and ":id/unread".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
