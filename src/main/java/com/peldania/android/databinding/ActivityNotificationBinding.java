/*
 * Holds the notification layout: a root LinearLayout with a back image, a layout, a RecyclerView
 * and a RelativeLayout found by ID. inflate creates the layout unattached, adds it to the parent
 * on request and calls bind. bind requires all four IDs and throws a NullPointerException naming
 * the first missing one. The constructor keeps the image, layout and list under two names each.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivityNotificationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * imageView and back name one view, as do linearLayout and layoutNodata, and recyclerView and
   * notificationList.
   */
  public final ImageView imageView;
  public final LinearLayout linearLayout;
  public final RecyclerView recyclerView;
  public final ImageView back;
  public final LinearLayout layoutNodata;
  public final RecyclerView notificationList;

  /**
   * Takes the root last; bind passes the four children and then the cast root.
   */
  public ActivityNotificationBinding(ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, LinearLayout rootView) {
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.back = imageView;
    this.layoutNodata = linearLayout;
    this.notificationList = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order back, layoutNodata, relativeLayout, notification_list. The first null
      // decides which ID the error names.
      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.layoutNodata;
      LinearLayout layoutNodataLookup = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodataLookup == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLookup == null) {
        break missingId;
      }

      id = R.id.notification_list;
      RecyclerView notificationListLookup = ViewBindings.findChildViewById(rootView, id);
      if (notificationListLookup == null) {
        break missingId;
      }

      // Argument order matches the constructor, with the root last.
      return new ActivityNotificationBinding(backLookup, layoutNodataLookup, relativeLayoutLookup, notificationListLookup, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
