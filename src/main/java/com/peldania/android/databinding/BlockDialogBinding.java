/*
 * Exposes the block_dialog layout's four text views (btnok, cancel, heading, title) and its root
 * LinearLayout. Both inflate overloads finish in bind, which finds each child by id in a fixed
 * order and builds the binding only when all four exist. The first missing child ends the search,
 * and its resource name goes into a NullPointerException.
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

public final class BlockDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView btnok;
  public final TextView cancel;
  public final TextView heading;
  public final TextView title;

  private BlockDialogBinding(LinearLayout rootView, TextView btnok, TextView cancel, TextView heading, TextView title) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.cancel = cancel;
    this.heading = heading;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BlockDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below is the only attachment, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.block_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. id still holds the last searched id, which
    // the error path reports.
    missingId: {
      id = R.id.btnok;
      // Searches descendants of rootView only.
      TextView btnokLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnokLookup == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelLookup = ViewBindings.findChildViewById(rootView, id);
      if (cancelLookup == null) {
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

      // A root other than a LinearLayout throws ClassCastException.
      return new BlockDialogBinding((LinearLayout) rootView, btnokLookup, cancelLookup, headingLookup, titleLookup);
    }
    // Example: if heading is absent, the lookups for btnok and cancel succeed, id is left at
    // R.id.heading, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
