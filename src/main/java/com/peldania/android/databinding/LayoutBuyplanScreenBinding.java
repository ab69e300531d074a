/*
 * Wraps the layout_buyplan_screen layout: a LinearLayout root with a buy-now text, a close image
 * and a message text. bind finds those three in order and throws naming the first one missing.
 * Both inflate overloads create the root and call bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class LayoutBuyplanScreenBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Typed as TextView; click listeners are set through the View methods it inherits.
   */
  public final TextView buyNow;
  public final ImageView imgClose;
  public final TextView txtMessage;

  private LayoutBuyplanScreenBinding(LinearLayout rootView, TextView buyNow, ImageView imgClose, TextView txtMessage) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBuyplanScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBuyplanScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does, and only when asked.
    View root = inflater.inflate(R.layout.layout_buyplan_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyplanScreenBinding bind(@NonNull View rootView) {
    int id;
    // If imgClose and txtMessage are both absent, the break follows the imgClose lookup, so id and
    // the message name R.id.imgClose.
    missingId: {
      id = R.id.buyNow;
      TextView buyNowLookup = ViewBindings.findChildViewById(rootView, id);
      if (buyNowLookup == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgCloseLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLookup == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageLookup == null) {
        break missingId;
      }

      return new LayoutBuyplanScreenBinding((LinearLayout) rootView, buyNowLookup, imgCloseLookup, txtMessageLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
