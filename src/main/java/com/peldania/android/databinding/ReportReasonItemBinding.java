/*
 * Typed holder for one report reason row: a text view and an inner container, under a LinearLayout
 * root. bind finds reason, then reason_container, and constructs the holder, or throws naming the
 * first id that was not found. inflate creates the row and forwards it to bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ReportReasonItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView reason;
  public final LinearLayout reasonContainer;

  private ReportReasonItemBinding(LinearLayout rootView, TextView reason, LinearLayout reasonContainer) {
    this.rootView = rootView;
    this.reason = reason;
    this.reasonContainer = reasonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReportReasonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReportReasonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root; the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.report_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportReasonItemBinding bind(@NonNull View rootView) {
    int id;
    // If reason is absent, the block is left at once with id equal to R.id.reason, and
    // reason_container is not searched.
    missingId: {
      id = R.id.reason;
      TextView reasonLookup = ViewBindings.findChildViewById(rootView, id);
      if (reasonLookup == null) {
        break missingId;
      }

      id = R.id.reason_container;
      LinearLayout reasonContainerLookup = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainerLookup == null) {
        break missingId;
      }

      // Throws ClassCastException when the row root is not a LinearLayout.
      return new ReportReasonItemBinding((LinearLayout) rootView, reasonLookup, reasonContainerLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
