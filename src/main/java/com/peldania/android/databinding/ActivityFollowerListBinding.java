/*
 * Holds the follower list layout: a root LinearLayout plus a back image, a RecyclerView and a
 * heading text found by ID. inflate creates the layout unattached, adds it to the parent on
 * request and calls bind. bind looks the children up in a fixed order and throws a
 * NullPointerException naming the first missing ID. Each child is kept under two field names.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivityFollowerListBinding implements ViewBinding {

  /**
   * Public, and also the value that getRoot returns.
   */
  public final LinearLayout rootView;
  public final ImageView imageView;
  public final RecyclerView recyclerView;
  public final TextView textView;
  public final ImageView back;
  public final TextView heading;
  public final RecyclerView followerRecycle;

  /**
   * Parameters are root, image, list, text. bind passes back, followerRecycle and heading in that
   * order, so image becomes both imageView and back.
   */
  public ActivityFollowerListBinding(LinearLayout rootView, ImageView imageView, RecyclerView recyclerView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.back = imageView;
    this.heading = textView;
    this.followerRecycle = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFollowerListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFollowerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follower_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is checked first, so a layout lacking both back and heading reports back.
      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.followerRecycle;
      RecyclerView followerRecycleLookup = ViewBindings.findChildViewById(rootView, id);
      if (followerRecycleLookup == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView headingLookup = ViewBindings.findChildViewById(rootView, id);
      if (headingLookup == null) {
        break missingId;
      }

      return new ActivityFollowerListBinding((LinearLayout) rootView, backLookup, followerRecycleLookup, headingLookup);
    }
    // Looked up only on the failure path, to put the ID's resource name after the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
