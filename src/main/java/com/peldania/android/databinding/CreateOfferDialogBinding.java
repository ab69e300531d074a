/*
 * Exposes the create_offer_dialog layout's confirm and cancel texts, the offer input field and the
 * seller price text, under a root LinearLayout. Both inflate overloads inflate unattached,
 * optionally add the view to a parent, and call bind. bind finds btnok, cancel, offerEDT and
 * sellerPrice in order and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class CreateOfferDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView btnok;
  public final TextView cancel;
  public final EditText offerEDT;
  public final TextView sellerPrice;

  private CreateOfferDialogBinding(LinearLayout rootView, TextView btnok, TextView cancel, EditText offerEDT, TextView sellerPrice) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.cancel = cancel;
    this.offerEDT = offerEDT;
    this.sellerPrice = sellerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateOfferDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateOfferDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; joining parent is done below.
    View root = inflater.inflate(R.layout.create_offer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOfferDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction and leaves id at the failed lookup.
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

      id = R.id.offerEDT;
      // The assignment casts to EditText, so a view of another type under offerEDT throws
      // ClassCastException.
      EditText offerEDTLookup = ViewBindings.findChildViewById(rootView, id);
      if (offerEDTLookup == null) {
        break missingId;
      }

      id = R.id.sellerPrice;
      TextView sellerPriceLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerPriceLookup == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CreateOfferDialogBinding((LinearLayout) rootView, btnokLookup, cancelLookup, offerEDTLookup, sellerPriceLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
