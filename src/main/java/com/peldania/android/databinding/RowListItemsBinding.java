/*
 * Holds typed references to the seven views of one list item row (inner layout, image, featured
 * label, subtitle, amount, location and like button) under a LinearLayout root. inflate creates
 * the row and delegates to bind. bind resolves the seven ids in a fixed order and calls the
 * private constructor once all are found. The first lookup that returns null ends the search, and
 * its id's resource name goes into a NullPointerException.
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

public final class RowListItemsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Found by id below the root; getRoot returns rootView instead.
   */
  public final LinearLayout rootLayout;
  public final ImageView imgFeatured;
  public final TextView isFeaturedTxt;
  public final TextView tvSubtitle;
  public final TextView txtAmount;
  public final TextView txtLocation;
  public final ImageView likebtn;

  private RowListItemsBinding(LinearLayout rootView, LinearLayout rootLayout, ImageView imgFeatured, TextView isFeaturedTxt, TextView tvSubtitle, TextView txtAmount, TextView txtLocation, ImageView likebtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgFeatured = imgFeatured;
    this.isFeaturedTxt = isFeaturedTxt;
    this.tvSubtitle = tvSubtitle;
    this.txtAmount = txtAmount;
    this.txtLocation = txtLocation;
    this.likebtn = likebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowListItemsBinding inflate(LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  public static RowListItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returns the row root because attachToRoot is false. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListItemsBinding bind(@NonNull View rootView) {
    int id;
    // A row lacking only likebtn passes six lookups and then breaks with id set to likebtn. An
    // earlier absent view stops the search sooner.
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutLookup == null) {
        break missingId;
      }

      id = R.id.imgFeatured;
      ImageView imgFeaturedLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedLookup == null) {
        break missingId;
      }

      id = R.id.isFeaturedTxt;
      TextView isFeaturedTxtLookup = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedTxtLookup == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLookup == null) {
        break missingId;
      }

      // Underscored resource ids such as txt_amount and tv_subtitle fill the camel-case fields
      // txtAmount and tvSubtitle.
      id = R.id.txt_amount;
      TextView txtAmountLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountLookup == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocationLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationLookup == null) {
        break missingId;
      }

      id = R.id.likebtn;
      ImageView likebtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (likebtnLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new RowListItemsBinding((LinearLayout) rootView, rootLayoutLookup, imgFeaturedLookup, isFeaturedTxtLookup, tvSubtitleLookup, txtAmountLookup, txtLocationLookup, likebtnLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
