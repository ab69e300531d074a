/*
 * Holds the continue text and the tips RecyclerView of the tips bottom sheet, under a LinearLayout
 * root. inflate creates the sheet and hands it to bind. bind looks up continueOffer, then
 * tips_list, and throws naming the first id that is not found.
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

public final class TipsBottomBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView continueOffer;
  public final RecyclerView tipsList;

  private TipsBottomBinding(LinearLayout rootView, TextView continueOffer, RecyclerView tipsList) {
    this.rootView = rootView;
    this.continueOffer = continueOffer;
    this.tipsList = tipsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TipsBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TipsBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the sheet root; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.tips_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A sheet without continueOffer ends the block at once with id on that view, and tips_list
      // is then not searched.
      id = R.id.continueOffer;
      TextView continueOfferLookup = ViewBindings.findChildViewById(rootView, id);
      if (continueOfferLookup == null) {
        break missingId;
      }

      // The resource id tips_list fills the field tipsList.
      id = R.id.tips_list;
      RecyclerView tipsListLookup = ViewBindings.findChildViewById(rootView, id);
      if (tipsListLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the sheet root is not a LinearLayout.
      return new TipsBottomBinding((LinearLayout) rootView, continueOfferLookup, tipsListLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
