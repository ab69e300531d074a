package com.peldania.android.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no data-binding variables or dirty flags. The view references are fixed
 * at construction.
 */
public final class ActivityAddListBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout searchLayout;

  public final LinearLayout filterLayout;

  public final ImageView closeImage;

  public final ImageView addImage;

  public final LinearLayout emptyLayout;

  public final LinearLayout contentLayout;

  public final EditText searchEdit;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView emptyText;

  /**
   * Views are assigned by position. Five LinearLayouts and three ImageViews sit among the
   * parameters, so a reordered call compiles but misassigns them.
   */
  public ActivityAddListBinding(RelativeLayout rootView, RecyclerView recyclerView,
      LinearLayout headerLayout, TextView titleText, ImageView iconImage,
      LinearLayout searchLayout, LinearLayout filterLayout, ImageView closeImage,
      ImageView addImage, LinearLayout emptyLayout, LinearLayout contentLayout, EditText searchEdit,
      SwipeRefreshLayout swipeRefresh, TextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.searchLayout = searchLayout;
    this.filterLayout = filterLayout;
    this.closeImage = closeImage;
    this.addImage = addImage;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.searchEdit = searchEdit;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }
}
