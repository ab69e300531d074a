package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Category list view references, each set once in the constructor.
 */
public final class ActivityCategoryListVerticleBinding implements ViewBinding {

  public final ImageView backImage;

  public final RecyclerView categoryList;

  public final LinearLayout headerLayout;

  /**
   * Parameter order differs from field order, and rootView comes third. Match callers by name, not
   * position.
   */
  public ActivityCategoryListVerticleBinding(ImageView backImage,
      LinearLayout headerLayout, RelativeLayout rootView,
      RecyclerView categoryList) {
    this.backImage = backImage;
    this.categoryList = categoryList;
    this.headerLayout = headerLayout;
  }
}
