/*
 * Binds the activity_block_user layout: a LinearLayout root with a back image, a list of blocked
 * users and a no-data panel. bind finds the three views by id. The private constructor stores each
 * view under two names, so either field name reaches the same object.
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

public final class ActivityBlockUserBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * backImage and back, blockList and blockUserRV, and emptyLayout and layoutNodata are pairs that
   * each name one view.
   */
  public final ImageView backImage;
  public final RecyclerView blockList;
  public final LinearLayout emptyLayout;
  public final LinearLayout layoutNodata;
  public final RecyclerView blockUserRV;
  public final ImageView back;

  /**
   * Three view parameters fill six view fields; the last three assignments copy the first three.
   */
  private ActivityBlockUserBinding(LinearLayout rootView, ImageView backImage, RecyclerView blockList, LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blockList = blockList;
    this.emptyLayout = emptyLayout;
    this.layoutNodata = emptyLayout;
    this.blockUserRV = blockList;
    this.back = backImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBlockUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBlockUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockUserBinding bind(@NonNull View rootView) {
    int id;
    // Checks R.id.back, then R.id.blockUserRV, then R.id.layoutNodata. The first absent one is
    // named in the exception, and the rest are not checked.
    missingId: {
      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.blockUserRV;
      RecyclerView blockUserRVLookup = ViewBindings.findChildViewById(rootView, id);
      if (blockUserRVLookup == null) {
        break missingId;
      }

      id = R.id.layoutNodata;
      LinearLayout layoutNodataLookup = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodataLookup == null) {
        break missingId;
      }

      // Positional mapping: the back lookup becomes backImage, blockUserRV becomes blockList and
      // layoutNodata becomes emptyLayout.
      return new ActivityBlockUserBinding((LinearLayout) rootView, backLookup, blockUserRVLookup, layoutNodataLookup);
    }
    // Reached only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
