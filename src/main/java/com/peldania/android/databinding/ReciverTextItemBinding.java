/*
 * Gives typed access to the message, time and date label views of a received text row, held under
 * a RelativeLayout root. bind resolves the three ids in order and throws with the resource name of
 * the first one not found. Otherwise it passes them to the public constructor with the root first.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ReciverTextItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  public final TextView message;
  public final TextView time;
  public final TextView dateLabel;

  public ReciverTextItemBinding(RelativeLayout rootView, TextView message, TextView time, TextView dateLabel) {
    this.message = message;
    this.time = time;
    this.dateLabel = dateLabel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ReciverTextItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached.
    return inflate(inflater, null, false);
  }

  public static ReciverTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root. addView below is reached only when attachToParent
    // is true, and then needs parent.
    View root = inflater.inflate(R.layout.reciver_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciverTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView messageLookup = ViewBindings.findChildViewById(rootView, id);
      if (messageLookup == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeLookup = ViewBindings.findChildViewById(rootView, id);
      if (timeLookup == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabelLookup = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout.
      return new ReciverTextItemBinding((RelativeLayout) rootView, messageLookup, timeLookup, dateLabelLookup);
    }
    // Reached only by a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
