/*
 * Typed holder for the single status TextView of a posted-since row, under a LinearLayout root.
 * inflate creates the row and hands it to bind. bind looks up statusTextView and either builds the
 * holder or throws with that id's resource name.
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

public final class RowPostedSinceItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView statusTextView;

  private RowPostedSinceItemBinding(LinearLayout rootView, TextView statusTextView) {
    this.rootView = rootView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowPostedSinceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowPostedSinceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root. addView is called by hand and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.row_posted_since_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostedSinceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statusTextView;
      TextView statusTextViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (statusTextViewLookup == null) {
        break missingId;
      }

      // Throws ClassCastException when the row root is not a LinearLayout.
      return new RowPostedSinceItemBinding((LinearLayout) rootView, statusTextViewLookup);
    }
    // The only break comes from the statusTextView lookup, so this always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
