/*
 * Holds the confirm and cancel text views and the reason list of the report dialog, under a
 * LinearLayout root. inflate builds the dialog view and calls bind. bind looks up btnok, cancel
 * and report_reason_list in that order and throws for the first one not found, naming it by
 * resource name.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ReportDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView btnok;
  public final TextView cancel;
  public final RecyclerView reportReasonList;

  private ReportDialogBinding(LinearLayout rootView, TextView btnok, TextView cancel, RecyclerView reportReasonList) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.cancel = cancel;
    this.reportReasonList = reportReasonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReportDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReportDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id on that view, so later ids are never searched. A
    // dialog missing both cancel and the list reports cancel.
    missingId: {
      id = R.id.btnok;
      TextView btnokLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnokLookup == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelLookup = ViewBindings.findChildViewById(rootView, id);
      if (cancelLookup == null) {
        break missingId;
      }

      // The resource id report_reason_list fills the field reportReasonList.
      id = R.id.report_reason_list;
      RecyclerView reportReasonListLookup = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonListLookup == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new ReportDialogBinding((LinearLayout) rootView, btnokLookup, cancelLookup, reportReasonListLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
