/*
 * Holds the see-all layout: a RelativeLayout root with a list, a progress bar, a like image,
 * several layouts and an included toolbar, all required. inflate creates the layout unattached,
 * adds it to the parent on request and calls bind. bind looks the IDs up in order, builds the
 * nested toolbar binding along the way, and throws a NullPointerException naming the first missing
 * ID.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivitySeeAllBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  public final LinearLayout linearLayout;
  public final RelativeLayout relativeLayout;
  /**
   * recyclerView and seeallRecycle are one list; every other field has one name.
   */
  public final RecyclerView recyclerView;
  public final CustomToolBarBinding toolBar;
  public final RecyclerView seeallRecycle;
  public final ProgressBar progressDialog;
  public final LinearLayout layoutNodata;
  public final ImageView likebtn;
  /**
   * A LinearLayout child found by R.id.rootLayout. It is distinct from rootView, the
   * RelativeLayout that getRoot returns.
   */
  public final LinearLayout rootLayout;

  /**
   * Public, with the root first. The remaining parameters follow bind's lookup order.
   */
  public ActivitySeeAllBinding(RelativeLayout rootView, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, CustomToolBarBinding toolBar, ProgressBar progressDialog, LinearLayout layoutNodata, ImageView likebtn, LinearLayout rootLayout) {
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.rootView = rootView;
    this.seeallRecycle = recyclerView;
    this.progressDialog = progressDialog;
    this.layoutNodata = layoutNodata;
    this.likebtn = likebtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySeeAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySeeAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups. Each missing one ends the block with id set to that lookup's ID.
      id = R.id.linearLayout;
      LinearLayout linearLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLookup == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLookup == null) {
        break missingId;
      }

      id = R.id.seeallRecycle;
      RecyclerView seeallRecycleLookup = ViewBindings.findChildViewById(rootView, id);
      if (seeallRecycleLookup == null) {
        break missingId;
      }

      // The toolbar is an included layout. Its view is found like the others, then
      // CustomToolBarBinding.bind builds the nested binding. Any exception from that call
      // propagates unchanged rather than as the missing-ID message.
      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      CustomToolBarBinding toolBarBinding = CustomToolBarBinding.bind(toolBarView);

      id = R.id.progressDialog;
      ProgressBar progressDialogLookup = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogLookup == null) {
        break missingId;
      }

      id = R.id.layoutNodata;
      LinearLayout layoutNodataLookup = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodataLookup == null) {
        break missingId;
      }

      id = R.id.likebtn;
      ImageView likebtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (likebtnLookup == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutLookup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type throws
      // ClassCastException.
      return new ActivitySeeAllBinding((RelativeLayout) rootView, linearLayoutLookup, relativeLayoutLookup, seeallRecycleLookup, toolBarBinding, progressDialogLookup, layoutNodataLookup, likebtnLookup, rootLayoutLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
