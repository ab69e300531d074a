/*
 * Gives typed access to the fragment_user_info form, all under a LinearLayout root. It holds five
 * EditText fields for name, business name, email, phone and address, a continue text, a skip text
 * and an included toolbar. bind looks up the eight required views in a fixed order and throws at
 * the first one that is absent. The inflate overloads create the root and then call bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class FragmentUserInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView continueButton;
  public final EditText etAddress;
  public final EditText etBusinessName;
  public final EditText etEmail;
  public final EditText etFullName;
  public final EditText etPhone;
  public final TextView skipText;
  /**
   * Holds the included toolbar's own binding, created in bind from the view under R.id.toolBar.
   */
  public final CustomToolBarBinding toolBar;

  private FragmentUserInfoBinding(LinearLayout rootView, TextView continueButton, EditText etAddress, EditText etBusinessName, EditText etEmail, EditText etFullName, EditText etPhone, TextView skipText, CustomToolBarBinding toolBar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.etAddress = etAddress;
    this.etBusinessName = etBusinessName;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPhone = etPhone;
    this.skipText = skipText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. When attachToParent is true, the root is added to parent
   * afterwards, and the returned binding is the same either way.
   */
  public static FragmentUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order continue, address, business name, email, full name, phone, skip,
    // toolbar. If both etEmail and skipText are missing, id still holds R.id.etEmail at the break,
    // and only that id is reported.
    missingId: {
      id = R.id.continueButton;
      TextView continueButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLookup == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddressLookup = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLookup == null) {
        break missingId;
      }

      id = R.id.etBusinessName;
      EditText etBusinessNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessNameLookup == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmailLookup = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLookup == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (etFullNameLookup == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhoneLookup = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneLookup == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (skipTextLookup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // Runs only after every plain view is found, so the toolbar binding is never built for a
      // form that fails earlier.
      CustomToolBarBinding toolBarBinding = CustomToolBarBinding.bind(toolBarView);

      // The final cast requires a LinearLayout root.
      return new FragmentUserInfoBinding((LinearLayout) rootView, continueButtonLookup, etAddressLookup, etBusinessNameLookup, etEmailLookup, etFullNameLookup, etPhoneLookup, skipTextLookup, toolBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
