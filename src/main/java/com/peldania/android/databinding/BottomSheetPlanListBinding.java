/*
 * Gives typed access to the bottom_sheet_plan_list layout: a close icon, heading and title texts,
 * and a RecyclerView of plans under a root LinearLayout. Every inflate path produces an unattached
 * view, optionally adds it to a parent and calls bind. bind checks close, heading, title and
 * plansRecyclerview in that order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class BottomSheetPlanListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView close;
  public final TextView heading;
  public final TextView title;
  /**
   * Found by id plansRecyclerview. The binding sets no adapter or layout manager, so callers must
   * supply them.
   */
  public final RecyclerView plansRecyclerview;

  private BottomSheetPlanListBinding(LinearLayout rootView, ImageView close, TextView heading, TextView title, RecyclerView plansRecyclerview) {
    this.rootView = rootView;
    this.close = close;
    this.heading = heading;
    this.title = title;
    this.plansRecyclerview = plansRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPlanListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPlanListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; addView below performs any attachment.
    View root = inflater.inflate(R.layout.bottom_sheet_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlanListBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight to the error path with id at the failing lookup.
    missingId: {
      id = R.id.close;
      ImageView closeLookup = ViewBindings.findChildViewById(rootView, id);
      if (closeLookup == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView headingLookup = ViewBindings.findChildViewById(rootView, id);
      if (headingLookup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleLookup = ViewBindings.findChildViewById(rootView, id);
      if (titleLookup == null) {
        break missingId;
      }

      id = R.id.plansRecyclerview;
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException.
      RecyclerView plansRecyclerviewLookup = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerviewLookup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new BottomSheetPlanListBinding((LinearLayout) rootView, closeLookup, headingLookup, titleLookup, plansRecyclerviewLookup);
    }
    // The resource name makes the message readable, for example one ending in id/close when the
    // close icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
