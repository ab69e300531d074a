/*
 * Exposes the bottom_sheet_pay layout's close icon, heading text, discount price text and pay
 * button container, together with the root LinearLayout. Inflation produces an unattached view,
 * optionally adds it to a parent, and passes it to bind. bind finds close, headingtxt,
 * discountprice and payBtn in that order under the root and throws a NullPointerException naming
 * the first missing id. As a result, a returned binding always has all four fields set.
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

public final class BottomSheetPayBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView close;
  public final TextView headingtxt;
  public final TextView discountprice;
  public final LinearLayout payBtn;

  private BottomSheetPayBinding(LinearLayout rootView, ImageView close, TextView headingtxt, TextView discountprice, LinearLayout payBtn) {
    this.rootView = rootView;
    this.close = close;
    this.headingtxt = headingtxt;
    this.discountprice = discountprice;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachToParent below decides attachment.
    View root = inflater.inflate(R.layout.bottom_sheet_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the correct view.
    missingId: {
      id = R.id.close;
      ImageView closeLookup = ViewBindings.findChildViewById(rootView, id);
      if (closeLookup == null) {
        break missingId;
      }

      id = R.id.headingtxt;
      TextView headingtxtLookup = ViewBindings.findChildViewById(rootView, id);
      if (headingtxtLookup == null) {
        break missingId;
      }

      id = R.id.discountprice;
      TextView discountpriceLookup = ViewBindings.findChildViewById(rootView, id);
      if (discountpriceLookup == null) {
        break missingId;
      }

      id = R.id.payBtn;
      // The assignment casts the found view, so a view under payBtn that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout payBtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (payBtnLookup == null) {
        break missingId;
      }

      // All four lookups have succeeded here; the root cast still throws ClassCastException for a
      // root that is not a LinearLayout.
      return new BottomSheetPayBinding((LinearLayout) rootView, closeLookup, headingtxtLookup, discountpriceLookup, payBtnLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
