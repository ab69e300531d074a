/*
 * Wraps the FAQ layout: a root LinearLayout with a RecyclerView and a back ImageView that are
 * found by ID. inflate creates the layout unattached, adds it to the parent only on request and
 * passes it to bind. bind checks each required child in turn and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivityFaqBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Each of the two children is stored under two names: recyclerView and faqList are one view, and
   * imageView and imgBack are another.
   */
  public final RecyclerView recyclerView;
  public final ImageView imageView;
  public final RecyclerView faqList;
  public final ImageView imgBack;

  public ActivityFaqBinding(LinearLayout rootView, RecyclerView recyclerView, ImageView imageView) {
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.rootView = rootView;
    this.faqList = recyclerView;
    this.imgBack = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFaqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // one-argument overload passes null and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block through break names exactly the ID
    // that failed.
    missingId: {
      id = R.id.faq_list;
      RecyclerView faqListLookup = ViewBindings.findChildViewById(rootView, id);
      if (faqListLookup == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBackLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLookup == null) {
        break missingId;
      }

      return new ActivityFaqBinding((LinearLayout) rootView, faqListLookup, imgBackLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
