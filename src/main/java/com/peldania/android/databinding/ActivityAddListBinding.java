/*
 * Ties the activity_add_list layout, a RelativeLayout root holding lists, search and filter
 * controls, a swipe-to-refresh container and empty-state panels, to typed fields. inflate produces
 * the root unattached and passes it to bind. bind checks each required id in turn and throws on
 * the first one missing. Four views are stored under two field names each, so code written against
 * either name reaches the same widget.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivityAddListBinding implements ViewBinding {

  /**
   * Public, so callers can read it directly as well as through getRoot.
   */
  public final RelativeLayout rootView;
  /**
   * recyclerView and adListRecycle point at one RecyclerView, the one found under
   * R.id.adListRecycle. Setting an adapter through one name changes what the other shows.
   */
  public final RecyclerView recyclerView;
  public final LinearLayout headerLayout;
  public final TextView titleText;
  public final ImageView iconImage;
  public final LinearLayout searchLayout;
  /**
   * filterLayout and linearFilter are one LinearLayout, found under R.id.linearFilter.
   */
  public final LinearLayout filterLayout;
  public final ImageView closeImage;
  public final ImageView addImage;
  public final LinearLayout emptyLayout;
  public final LinearLayout contentLayout;
  /**
   * searchEdit and searchEdt are the same EditText from R.id.searchEdt, so a watcher added through
   * either name sees every edit.
   */
  public final EditText searchEdit;
  /**
   * swipeRefresh and swipeRefreshLayout are the same SwipeRefreshLayout, found under
   * R.id.swipeRefreshLayout, so the refresh indicator state is shared.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final TextView emptyText;
  public final ImageView imgBack;
  public final TextView heading;
  public final EditText searchEdt;
  public final LinearLayout linearFilter;
  public final LinearLayout linearSort;
  public final LinearLayout linearListGrid;
  public final ImageView linearList;
  public final ImageView linearGrid;
  public final TextView txtPopular;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView adListRecycle;
  public final LinearLayout layoutNodata;
  public final LinearLayout bottomLayout;

  /**
   * Takes one parameter per distinct view and fills the alias fields from those, so there are more
   * fields than parameters. It is private, so bind is the only way in.
   */
  private ActivityAddListBinding(RelativeLayout rootView, RecyclerView recyclerView, LinearLayout headerLayout, TextView titleText, ImageView iconImage, LinearLayout searchLayout, LinearLayout filterLayout, ImageView closeImage, ImageView addImage, LinearLayout emptyLayout, LinearLayout contentLayout, EditText searchEdit, SwipeRefreshLayout swipeRefresh, TextView emptyText, ImageView imgBack, TextView heading, LinearLayout linearSort, LinearLayout linearListGrid, ImageView linearList, ImageView linearGrid, TextView txtPopular, LinearLayout layoutNodata, LinearLayout bottomLayout) {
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
    this.imgBack = imgBack;
    this.heading = heading;
    // Alias assignments: each reuses an earlier parameter rather than a view of its own.
    this.searchEdt = searchEdit;
    this.linearFilter = filterLayout;
    this.linearSort = linearSort;
    this.linearListGrid = linearListGrid;
    this.linearList = linearList;
    this.linearGrid = linearGrid;
    this.txtPopular = txtPopular;
    this.swipeRefreshLayout = swipeRefresh;
    this.adListRecycle = recyclerView;
    this.layoutNodata = layoutNodata;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Returns the RelativeLayout root that bind cast from the inflated view.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAddListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static ActivityAddListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind searches.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every looked-up view present or throws; there is no partial
   * result.
   */
  @NonNull
  public static ActivityAddListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below can name the id that failed.
    int id;
    // A break jumps past the return to the error path. The block cannot finish normally because it
    // ends in a return.
    missingId: {
      // Checks run in this order. If R.id.headerLayout were absent, adListRecycle would already be
      // found, id would equal R.id.headerLayout, and the message would name it; later ids are not
      // checked.
      id = R.id.adListRecycle;
      RecyclerView adListRecycleLookup = ViewBindings.findChildViewById(rootView, id);
      if (adListRecycleLookup == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutLookup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (titleTextLookup == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (iconImageLookup == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutLookup == null) {
        break missingId;
      }

      // The result fills both filterLayout and linearFilter.
      id = R.id.linearFilter;
      LinearLayout linearFilterLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearFilterLookup == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (closeImageLookup == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (addImageLookup == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutLookup == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLookup == null) {
        break missingId;
      }

      // The result fills both searchEdit and searchEdt.
      id = R.id.searchEdt;
      EditText searchEdtLookup = ViewBindings.findChildViewById(rootView, id);
      if (searchEdtLookup == null) {
        break missingId;
      }

      // The result fills both swipeRefresh and swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutLookup == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLookup == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBackLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLookup == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView headingLookup = ViewBindings.findChildViewById(rootView, id);
      if (headingLookup == null) {
        break missingId;
      }

      id = R.id.linearSort;
      LinearLayout linearSortLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearSortLookup == null) {
        break missingId;
      }

      id = R.id.linearListGrid;
      LinearLayout linearListGridLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearListGridLookup == null) {
        break missingId;
      }

      // linearList and linearGrid are looked up as ImageViews. The typed assignment throws
      // ClassCastException if the layout holds another view class at either id.
      id = R.id.linearList;
      ImageView linearListLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearListLookup == null) {
        break missingId;
      }

      id = R.id.linearGrid;
      ImageView linearGridLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearGridLookup == null) {
        break missingId;
      }

      id = R.id.txtPopular;
      TextView txtPopularLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularLookup == null) {
        break missingId;
      }

      id = R.id.layoutNodata;
      LinearLayout layoutNodataLookup = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodataLookup == null) {
        break missingId;
      }

      // Last check; getting past it means all the required views exist.
      id = R.id.bottomLayout;
      LinearLayout bottomLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutLookup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout. A different root class
      // throws ClassCastException here.
      return new ActivityAddListBinding((RelativeLayout) rootView, adListRecycleLookup, headerLayoutLookup, titleTextLookup, iconImageLookup, searchLayoutLookup, linearFilterLookup, closeImageLookup, addImageLookup, emptyLayoutLookup, contentLayoutLookup, searchEdtLookup, swipeRefreshLayoutLookup, emptyTextLookup, imgBackLookup, headingLookup, linearSortLookup, linearListGridLookup, linearListLookup, linearGridLookup, txtPopularLookup, layoutNodataLookup, bottomLayoutLookup);
    }
    // Resolves the failing int id to its full resource name, such as one ending in
    // id/bottomLayout, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so the problem surfaces as a crash at inflation time
    // rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
