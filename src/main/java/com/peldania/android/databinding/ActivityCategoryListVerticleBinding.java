/*
 * Binds the activity_category_list_verticle layout: a LinearLayout root, a back image, a category
 * RecyclerView and a LinearLayout under R.id.linearProgress. bind checks the three ids in order
 * and throws on the first one missing. The private constructor stores each view under two field
 * names.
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

public final class ActivityCategoryListVerticleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView backImage;
  public final RecyclerView categoryList;
  /**
   * headerLayout and linearProgress refer to one LinearLayout, the one under R.id.linearProgress.
   * back and backImage, and categoryRv and categoryList, are paired the same way.
   */
  public final LinearLayout headerLayout;
  public final ImageView back;
  public final LinearLayout linearProgress;
  public final RecyclerView categoryRv;

  /**
   * Receives three views and derives the three alias fields from them.
   */
  private ActivityCategoryListVerticleBinding(LinearLayout rootView, ImageView backImage, RecyclerView categoryList, LinearLayout headerLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.categoryList = categoryList;
    this.headerLayout = headerLayout;
    this.back = backImage;
    this.linearProgress = headerLayout;
    this.categoryRv = categoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCategoryListVerticleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCategoryListVerticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_list_verticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListVerticleBinding bind(@NonNull View rootView) {
    int id;
    // The order is back, categoryRv, then linearProgress; when the block is left by a break, id
    // names the failing one.
    missingId: {
      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.categoryRv;
      RecyclerView categoryRvLookup = ViewBindings.findChildViewById(rootView, id);
      if (categoryRvLookup == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgressLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressLookup == null) {
        break missingId;
      }

      // linearProgressLookup is passed as headerLayout, so headerLayout does not come from an id
      // of that name.
      return new ActivityCategoryListVerticleBinding((LinearLayout) rootView, backLookup, categoryRvLookup, linearProgressLookup);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
