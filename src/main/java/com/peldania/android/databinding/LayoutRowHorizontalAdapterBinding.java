/*
 * Binds the layout_row_horizontal_adapter layout, giving typed access to two images, four text
 * views and two nested LinearLayouts below the root. inflate creates the tree, and bind resolves
 * the eight IDs in the order the fields are declared. It returns a binding only when all are
 * found, and otherwise throws with the name of the first one missing. The resulting fields never
 * change after construction.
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

public final class LayoutRowHorizontalAdapterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView imgFeatured;
  public final TextView isFeaturedTxt;
  public final TextView txtAmount;
  public final TextView tvSubtitle;
  public final TextView txtLocation;
  public final ImageView likebtn;
  public final LinearLayout rowLayout;
  /**
   * rootLayout is a view found by ID under the root and is a different field from rootView, which
   * holds the view bind received.
   */
  public final LinearLayout rootLayout;

  private LayoutRowHorizontalAdapterBinding(LinearLayout rootView, ImageView imgFeatured, TextView isFeaturedTxt, TextView txtAmount, TextView tvSubtitle, TextView txtLocation, ImageView likebtn, LinearLayout rowLayout, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.imgFeatured = imgFeatured;
    this.isFeaturedTxt = isFeaturedTxt;
    this.txtAmount = txtAmount;
    this.tvSubtitle = tvSubtitle;
    this.txtLocation = txtLocation;
    this.likebtn = likebtn;
    this.rowLayout = rowLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRowHorizontalAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRowHorizontalAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; attaching manually
    // afterwards keeps that true, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_row_horizontal_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowHorizontalAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The IDs txt_amount and tv_subtitle are snake case while their fields are txtAmount and
      // tvSubtitle, so these lookups depend on those exact ID names in the layout.
      id = R.id.txt_amount;
      TextView txtAmountLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountLookup == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLookup == null) {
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

      id = R.id.rowLayout;
      LinearLayout rowLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutLookup == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutLookup == null) {
        break missingId;
      }

      return new LayoutRowHorizontalAdapterBinding((LinearLayout) rootView, imgFeaturedLookup, isFeaturedTxtLookup, txtAmountLookup, tvSubtitleLookup, txtLocationLookup, likebtnLookup, rowLayoutLookup, rootLayoutLookup);
    }
    // Reached only through a break; id then holds the first ID whose lookup returned null, e.g.
    // R.id.likebtn when that view is absent while the five earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
