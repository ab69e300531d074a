/*
 * Holds the notification detail layout: a root LinearLayout with four image views and four text
 * views, all required. inflate creates the layout unattached, adds it to the parent on request and
 * calls bind. bind looks up eight IDs in turn and throws a NullPointerException naming the first
 * one not found. Each view is stored under one name.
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

public final class ActivityNotificationDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView imageView;
  public final ImageView imageView2;
  public final TextView textView;
  public final TextView textView2;
  public final ImageView image;
  public final TextView titile;
  public final TextView message;
  public final ImageView back;

  /**
   * Public, with the root first and the eight children in the same order that bind looks them up.
   */
  public ActivityNotificationDetailBinding(LinearLayout rootView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ImageView image, TextView titile, TextView message, ImageView back) {
    // Fields are assigned in a different order than the parameters. Only the pairing of each field
    // with its same-named argument matters.
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.rootView = rootView;
    this.image = image;
    this.titile = titile;
    this.message = message;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups. Any single missing ID stops binding, and the check order decides which ID
      // the error reports when several are absent.
      id = R.id.imageView;
      ImageView imageViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLookup == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2Lookup = ViewBindings.findChildViewById(rootView, id);
      if (imageView2Lookup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookup == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2Lookup = ViewBindings.findChildViewById(rootView, id);
      if (textView2Lookup == null) {
        break missingId;
      }

      // image and imageView are separate IDs and separate fields, as are back and imageView2.
      id = R.id.image;
      ImageView imageLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageLookup == null) {
        break missingId;
      }

      id = R.id.titile;
      TextView titileLookup = ViewBindings.findChildViewById(rootView, id);
      if (titileLookup == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageLookup = ViewBindings.findChildViewById(rootView, id);
      if (messageLookup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly.
      return new ActivityNotificationDetailBinding((LinearLayout) rootView, imageViewLookup, imageView2Lookup, textViewLookup, textView2Lookup, imageLookup, titileLookup, messageLookup, backLookup);
    }
    // Reached only through break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
