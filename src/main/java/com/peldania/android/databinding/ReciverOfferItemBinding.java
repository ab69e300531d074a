/*
 * Typed holder for the title, price and time views of a received offer row with a RelativeLayout
 * root. inflate creates the row and delegates to bind. bind finds offerTitle, offerPrice and time
 * in that order and either builds the holder or throws naming the first id not found.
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

public final class ReciverOfferItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  public final TextView offerTitle;
  public final TextView offerPrice;
  public final TextView time;

  /**
   * Public constructor taking the root first, so the fields can be set from views found elsewhere.
   */
  public ReciverOfferItemBinding(RelativeLayout rootView, TextView offerTitle, TextView offerPrice, TextView time) {
    this.offerTitle = offerTitle;
    this.offerPrice = offerPrice;
    this.time = time;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ReciverOfferItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReciverOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.reciver_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciverOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // For a row with offerTitle but no offerPrice, id equals R.id.offerPrice when the block is
    // left. That name is reported, and time is not searched.
    missingId: {
      id = R.id.offerTitle;
      TextView offerTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleLookup == null) {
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

      return new ReciverOfferItemBinding((RelativeLayout) rootView, offerTitleLookup, offerPriceLookup, timeLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
