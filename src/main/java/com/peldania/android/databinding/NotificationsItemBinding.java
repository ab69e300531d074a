/*
 * Holds the views of one notification list item, with the root LinearLayout stored as container.
 * bind finds the image, message and tv_title children, throwing for the first one not found, and
 * passes them to the public constructor. The constructor also stores each text view under a second
 * field name.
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

public final class NotificationsItemBinding implements ViewBinding {

  public final LinearLayout container;
  public final ImageView image;
  public final TextView title;
  public final TextView subtitle;
  /**
   * Same view as title. The constructor assigns both from one argument, and bind passes the
   * message view there.
   */
  public final TextView message;
  /**
   * Same view as subtitle, filled by bind from the tv_title lookup.
   */
  public final TextView tvTitle;

  public NotificationsItemBinding(ImageView image, LinearLayout container, TextView title, TextView subtitle) {
    this.container = container;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.message = title;
    this.tvTitle = subtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return container;
  }

  public static NotificationsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false; addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageLookup == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageLookup = ViewBindings.findChildViewById(rootView, id);
      if (messageLookup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLookup == null) {
        break missingId;
      }

      // Argument order is image first and root second, unlike the field order. The root cast
      // throws ClassCastException for a non-LinearLayout.
      return new NotificationsItemBinding(imageLookup, (LinearLayout) rootView, messageLookup, tvTitleLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
