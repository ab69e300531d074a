/*
 * Typed holder for one tip row: an inner container and its text, under a LinearLayout root. bind
 * finds container, then text, and passes them to the public constructor, or throws naming the
 * first id not found. inflate creates the row and calls bind.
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

public final class TipsItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final LinearLayout container;
  public final TextView text;

  /**
   * The root comes last in this constructor's parameters, so bind passes the cast rootView third.
   */
  public TipsItemBinding(LinearLayout container, TextView text, LinearLayout rootView) {
    this.container = container;
    this.text = text;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TipsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TipsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root; addView needs a non-null parent.
    View root = inflater.inflate(R.layout.tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout containerLookup = ViewBindings.findChildViewById(rootView, id);
      if (containerLookup == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textLookup = ViewBindings.findChildViewById(rootView, id);
      if (textLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new TipsItemBinding(containerLookup, textLookup, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
