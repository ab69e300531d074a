/*
 * Holds the views of a sent text chat row under a RelativeLayout root. bind looks up the ids
 * SenderMessage, seen, time and tvDateLbl, throwing for the first one not found, and passes them
 * to the public constructor. The constructor stores three of the four views under two field names
 * each, so either name reaches the same view.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class SenderTextItemBinding implements ViewBinding {

  /**
   * Public root field, which getRoot returns directly.
   */
  public final RelativeLayout root;
  public final TextView message;
  public final ImageView seenIcon;
  public final TextView time;
  public final TextView dateLabel;
  /**
   * Same view as message, assigned from the same argument.
   */
  public final TextView SenderMessage;
  /**
   * Same view as seenIcon.
   */
  public final ImageView seen;
  /**
   * Same view as dateLabel, which bind fills from the tvDateLbl lookup.
   */
  public final TextView tvDateLbl;

  public SenderTextItemBinding(RelativeLayout root, TextView message, ImageView seenIcon, TextView time, TextView dateLabel) {
    this.root = root;
    this.message = message;
    this.seenIcon = seenIcon;
    this.time = time;
    this.dateLabel = dateLabel;
    this.SenderMessage = message;
    this.seen = seenIcon;
    this.tvDateLbl = dateLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static SenderTextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SenderTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root. addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sender_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.SenderMessage;
      TextView SenderMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (SenderMessageLookup == null) {
        break missingId;
      }

      id = R.id.seen;
      ImageView seenLookup = ViewBindings.findChildViewById(rootView, id);
      if (seenLookup == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeLookup = ViewBindings.findChildViewById(rootView, id);
      if (timeLookup == null) {
        break missingId;
      }

      id = R.id.tvDateLbl;
      TextView tvDateLblLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLblLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout.
      return new SenderTextItemBinding((RelativeLayout) rootView, SenderMessageLookup, seenLookup, timeLookup, tvDateLblLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
