/*
 * Typed holder for the offer title, seen icon, offer price and time of a sent offer row, under a
 * RelativeLayout root. bind finds those four ids in that order and passes them to the public
 * constructor, root first. The first id not found is named in a NullPointerException. inflate
 * creates the row and then calls bind.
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

public final class SenderOfferItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  public final TextView offerTitle;
  public final ImageView seenIcon;
  public final TextView offerPrice;
  public final TextView time;

  /**
   * The root argument is called container here and is stored as rootView for getRoot.
   */
  public SenderOfferItemBinding(RelativeLayout container, TextView offerTitle, ImageView seenIcon, TextView offerPrice, TextView time) {
    this.offerTitle = offerTitle;
    this.seenIcon = seenIcon;
    this.offerPrice = offerPrice;
    this.time = time;
    this.rootView = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SenderOfferItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SenderOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row root is returned. Attaching below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.sender_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderOfferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only time is absent, three lookups succeed and the block ends with id set to time.
      id = R.id.offerTitle;
      TextView offerTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleLookup == null) {
        break missingId;
      }

      id = R.id.seenIcon;
      ImageView seenIconLookup = ViewBindings.findChildViewById(rootView, id);
      if (seenIconLookup == null) {
        break missingId;
      }

      id = R.id.offerPrice;
      TextView offerPriceLookup = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceLookup == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeLookup = ViewBindings.findChildViewById(rootView, id);
      if (timeLookup == null) {
        break missingId;
      }

      // Throws ClassCastException when the row root is not a RelativeLayout.
      return new SenderOfferItemBinding((RelativeLayout) rootView, offerTitleLookup, seenIconLookup, offerPriceLookup, timeLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
