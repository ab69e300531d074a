/*
 * Binds the custom_tool_bar layout: a RelativeLayout root with a back image, a title text and an
 * appcompat Toolbar. ActivityStateBindingImpl wraps one of its views with this bind. bind finds
 * imgBack, txtTitle and my_awesome_toolbar in order, throwing a NullPointerException for the first
 * missing one. The constructor fans the back image out to five fields and the title text to five
 * more, so every name in each group reaches the same view.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class CustomToolBarBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  /**
   * One of five fields for the back image, along with imgBack, backButton, btnBack and back.
   */
  public final ImageView backImage;
  /**
   * One of five fields for the title text, along with txtTitle, title, lblTitle and toolbarTitle.
   */
  public final TextView titleText;
  public final ImageView imgBack;
  public final Toolbar myAwesomeToolbar;
  public final TextView txtTitle;
  public final TextView title;
  public final TextView lblTitle;
  public final TextView toolbarTitle;
  public final ImageView backButton;
  public final ImageView btnBack;
  public final ImageView back;

  /**
   * Public and unchecked; takes the image and title before the root.
   */
  public CustomToolBarBinding(ImageView imgBack, TextView txtTitle, RelativeLayout rootView, Toolbar myAwesomeToolbar) {
    this.backImage = imgBack;
    this.titleText = txtTitle;
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.txtTitle = txtTitle;
    this.title = txtTitle;
    this.lblTitle = txtTitle;
    this.toolbarTitle = txtTitle;
    this.backButton = imgBack;
    this.btnBack = imgBack;
    this.back = imgBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomToolBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent below decides about parent.
    View root = inflater.inflate(R.layout.custom_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break reports the right view.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBackLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLookup == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLookup == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbarLookup = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbarLookup == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new CustomToolBarBinding(imgBackLookup, txtTitleLookup, (RelativeLayout) rootView, myAwesomeToolbarLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
