/*
 * Binds the activity_transaction_detail layout, exposing two images and thirteen text views found
 * by ID under its LinearLayout root. bind checks fifteen IDs one after another and passes the
 * views to the private constructor. The constructor also copies three of them into lower-case twin
 * fields, so ExpireAfter and expireAfter, RemainingAd and remainingAd, and UsedAd and usedAd each
 * name the same view. A missing ID anywhere in the sequence aborts construction with an exception
 * naming that ID.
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

public final class ActivityTransactionDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView back;
  public final TextView subtitle;
  public final ImageView ivCopy;
  public final TextView transactionID;
  public final TextView boughtPack;
  public final TextView category;
  public final TextView city;
  public final TextView date;
  public final TextView ExpireAfter;
  public final TextView name;
  public final TextView packageValidity;
  public final TextView purchaseFrom;
  public final TextView RemainingAd;
  public final TextView totalBtn;
  public final TextView UsedAd;
  /**
   * These three fields have no lookup of their own; the constructor fills them from the
   * ExpireAfter, RemainingAd and UsedAd arguments, so text set through either name shows in the
   * same view.
   */
  public final TextView expireAfter;
  public final TextView remainingAd;
  public final TextView usedAd;

  /**
   * Takes the root plus fifteen views in the same order bind finds them; the argument order must
   * match that call, because most parameters share the TextView type and a swap would still
   * compile.
   */
  private ActivityTransactionDetailBinding(LinearLayout rootView, ImageView back, TextView subtitle, ImageView ivCopy, TextView transactionID, TextView boughtPack, TextView category, TextView city, TextView date, TextView ExpireAfter, TextView name, TextView packageValidity, TextView purchaseFrom, TextView RemainingAd, TextView totalBtn, TextView UsedAd) {
    this.rootView = rootView;
    this.back = back;
    this.subtitle = subtitle;
    this.ivCopy = ivCopy;
    this.transactionID = transactionID;
    this.boughtPack = boughtPack;
    this.category = category;
    this.city = city;
    this.date = date;
    this.ExpireAfter = ExpireAfter;
    this.name = name;
    this.packageValidity = packageValidity;
    this.purchaseFrom = purchaseFrom;
    this.RemainingAd = RemainingAd;
    this.totalBtn = totalBtn;
    this.UsedAd = UsedAd;
    // These assignments copy object references, so no new views are created and each pair of
    // fields stays tied to one widget.
    this.expireAfter = ExpireAfter;
    this.remainingAd = RemainingAd;
    this.usedAd = UsedAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new layout root; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if the layout lacks R.id.date, back through city are found, id is set to R.id.date,
    // its lookup returns null and the break jumps straight to the throw, leaving ExpireAfter
    // onward unsearched.
    missingId: {
      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLookup == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopyLookup = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLookup == null) {
        break missingId;
      }

      id = R.id.transactionID;
      TextView transactionIDLookup = ViewBindings.findChildViewById(rootView, id);
      if (transactionIDLookup == null) {
        break missingId;
      }

      id = R.id.boughtPack;
      TextView boughtPackLookup = ViewBindings.findChildViewById(rootView, id);
      if (boughtPackLookup == null) {
        break missingId;
      }

      id = R.id.category;
      TextView categoryLookup = ViewBindings.findChildViewById(rootView, id);
      if (categoryLookup == null) {
        break missingId;
      }

      id = R.id.city;
      TextView cityLookup = ViewBindings.findChildViewById(rootView, id);
      if (cityLookup == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateLookup = ViewBindings.findChildViewById(rootView, id);
      if (dateLookup == null) {
        break missingId;
      }

      id = R.id.ExpireAfter;
      TextView ExpireAfterLookup = ViewBindings.findChildViewById(rootView, id);
      if (ExpireAfterLookup == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameLookup = ViewBindings.findChildViewById(rootView, id);
      if (nameLookup == null) {
        break missingId;
      }

      id = R.id.packageValidity;
      TextView packageValidityLookup = ViewBindings.findChildViewById(rootView, id);
      if (packageValidityLookup == null) {
        break missingId;
      }

      id = R.id.purchaseFrom;
      TextView purchaseFromLookup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFromLookup == null) {
        break missingId;
      }

      id = R.id.RemainingAd;
      TextView RemainingAdLookup = ViewBindings.findChildViewById(rootView, id);
      if (RemainingAdLookup == null) {
        break missingId;
      }

      id = R.id.totalBtn;
      TextView totalBtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (totalBtnLookup == null) {
        break missingId;
      }

      id = R.id.UsedAd;
      TextView UsedAdLookup = ViewBindings.findChildViewById(rootView, id);
      if (UsedAdLookup == null) {
        break missingId;
      }

      return new ActivityTransactionDetailBinding((LinearLayout) rootView, backLookup, subtitleLookup, ivCopyLookup, transactionIDLookup, boughtPackLookup, categoryLookup, cityLookup, dateLookup, ExpireAfterLookup, nameLookup, packageValidityLookup, purchaseFromLookup, RemainingAdLookup, totalBtnLookup, UsedAdLookup);
    }
    // getResourceName gives the full package:type/entry form of the ID, so for the trace above the
    // message ends in id/date and names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
