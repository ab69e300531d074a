/*
 * Binds the activity_contact_us layout: three RelativeLayout rows found by id and an included
 * toolbar wrapped in its own CustomToolBarBinding. bind looks the views up in order, throws on the
 * first missing one and passes them by position to the private constructor. The constructor also
 * stores the phone and email rows under second names.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ActivityContactUsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final RelativeLayout emailLayout;
  public final RelativeLayout phoneLayout;
  public final RelativeLayout addressLayout;
  /**
   * Built in bind from the include's root view. A missing toolbar makes bind throw rather than
   * leaving this null.
   */
  public final CustomToolBarBinding toolBar;
  public final RelativeLayout relCall;
  public final RelativeLayout relEmail;

  /**
   * relCall mirrors phoneLayout, and relEmail mirrors emailLayout.
   */
  private ActivityContactUsBinding(LinearLayout rootView, RelativeLayout emailLayout, RelativeLayout phoneLayout, RelativeLayout addressLayout, CustomToolBarBinding toolBar) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.toolBar = toolBar;
    this.relCall = phoneLayout;
    this.relEmail = emailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.relEmail feeds emailLayout and relEmail; R.id.relCall, looked up next, feeds
      // phoneLayout and relCall.
      id = R.id.relEmail;
      RelativeLayout relEmailLookup = ViewBindings.findChildViewById(rootView, id);
      if (relEmailLookup == null) {
        break missingId;
      }

      id = R.id.relCall;
      RelativeLayout relCallLookup = ViewBindings.findChildViewById(rootView, id);
      if (relCallLookup == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      RelativeLayout addressLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutLookup == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then wrapped by CustomToolBarBinding.bind. A
      // missing include breaks to the error path before that call.
      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      CustomToolBarBinding toolBarBinding = CustomToolBarBinding.bind(toolBarView);

      // Argument order matches the constructor: email row, call row, address row, toolbar.
      return new ActivityContactUsBinding((LinearLayout) rootView, relEmailLookup, relCallLookup, addressLayoutLookup, toolBarBinding);
    }
    // With id still holding the failed lookup, the message names the missing row or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
