/*
 * Binds the activity_mark_sold_out layout, whose top element is a RelativeLayout, to seven child
 * views through the same inflate, bind and constructor path as the other bindings. Unlike them,
 * the constructor is public, and its parameters follow the lookup order in bind rather than the
 * order in which the fields are declared.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

import com.peldania.android.R;

public final class ActivityMarkSoldOutBinding implements ViewBinding {

  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;
  public final TextView productPrice;
  public final ImageView back;
  public final TextView soldout;
  public final RecyclerView buyerRV;
  public final TextView noneofabove;
  /**
   * A CircleImageView, so the productImage id in this layout must use that type.
   */
  public final CircleImageView productImage;
  public final TextView productName;

  /**
   * Parameter order is name, back, buyerRV, noneofabove, image, price, soldout, while the fields
   * list price first; a caller using this public constructor directly must follow the parameter
   * order, not the field order.
   */
  public ActivityMarkSoldOutBinding(RelativeLayout rootView, TextView productName, ImageView back, RecyclerView buyerRV, TextView noneofabove, CircleImageView productImage, TextView productPrice, TextView soldout) {
    this.rootView = rootView;
    this.productPrice = productPrice;
    this.back = back;
    this.soldout = soldout;
    this.buyerRV = buyerRV;
    this.noneofabove = noneofabove;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMarkSoldOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMarkSoldOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mark_sold_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkSoldOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field productName is filled from the id ProductName, spelled with a capital P.
      id = R.id.ProductName;
      TextView ProductNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (ProductNameLookup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.buyerRV;
      RecyclerView buyerRVLookup = ViewBindings.findChildViewById(rootView, id);
      if (buyerRVLookup == null) {
        break missingId;
      }

      id = R.id.noneofabove;
      TextView noneofaboveLookup = ViewBindings.findChildViewById(rootView, id);
      if (noneofaboveLookup == null) {
        break missingId;
      }

      id = R.id.productImage;
      CircleImageView productImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (productImageLookup == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPriceLookup = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLookup == null) {
        break missingId;
      }

      id = R.id.soldout;
      TextView soldoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (soldoutLookup == null) {
        break missingId;
      }

      // Each lookup result goes in at the matching parameter position, so ProductNameLookup lands
      // in productName and productPriceLookup in productPrice.
      return new ActivityMarkSoldOutBinding((RelativeLayout) rootView, ProductNameLookup, backLookup, buyerRVLookup, noneofaboveLookup, productImageLookup, productPriceLookup, soldoutLookup);
    }
    // id still holds the lookup that failed, so the message names the first absent view, for
    // example soldout when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
