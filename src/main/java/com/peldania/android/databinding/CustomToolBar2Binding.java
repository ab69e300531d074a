/*
 * Binds the custom_tool_bar2 toolbar layout, whose root is a RelativeLayout holding a back image,
 * an appcompat Toolbar and a title text. bind finds imgBack, my_awesome_toolbar and txtTitle in
 * that order and throws a NullPointerException naming the first missing id. The constructor stores
 * the back image under three names (backImage, imgBack and backButton), all of which refer to one
 * view.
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

public final class CustomToolBar2Binding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;
  /**
   * Same object as imgBack and backButton.
   */
  public final ImageView backImage;
  public final ImageView imgBack;
  public final Toolbar myAwesomeToolbar;
  public final TextView txtTitle;
  public final ImageView backButton;

  /**
   * Public and unchecked. The arguments start with the back image, then the root, unlike the usual
   * root-first order.
   */
  public CustomToolBar2Binding(ImageView imgBack, RelativeLayout rootView, Toolbar myAwesomeToolbar, TextView txtTitle) {
    this.backImage = imgBack;
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.txtTitle = txtTitle;
    this.backButton = imgBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomToolBar2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomToolBar2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters; the view joins it only through addView below.
    View root = inflater.inflate(R.layout.custom_tool_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBar2Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBackLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLookup == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbarLookup = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbarLookup == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLookup == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new CustomToolBar2Binding(imgBackLookup, (RelativeLayout) rootView, myAwesomeToolbarLookup, txtTitleLookup);
    }
    // Resolves the failing id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
