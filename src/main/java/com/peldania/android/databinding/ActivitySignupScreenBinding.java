/*
 * Gives typed access to the email field and the four text views of the activity_signup_screen
 * layout. Both inflate overloads build the view tree and pass its root to bind. bind finds all
 * five children in a fixed order and builds the binding only when none is missing; otherwise it
 * throws, naming the first absent ID.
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

public final class ActivitySignupScreenBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final EditText edtEmail;
  public final TextView txtContinue;
  public final TextView txTerms;
  public final TextView txtPrivacy;
  public final TextView txtSkip;

  /**
   * Private, so every instance comes from bind after all five views have been found non-null.
   */
  private ActivitySignupScreenBinding(LinearLayout rootView, EditText edtEmail, TextView txtContinue, TextView txTerms, TextView txtPrivacy, TextView txtSkip) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.txtContinue = txtContinue;
    this.txTerms = txTerms;
    this.txtPrivacy = txtPrivacy;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySignupScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySignupScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // rather than the new layout root; the parent is still used for layout parameters, and it must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id on the
    // first missing view, and the views after it are not searched.
    missingId: {
      id = R.id.edtEmail;
      EditText edtEmailLookup = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailLookup == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinueLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueLookup == null) {
        break missingId;
      }

      id = R.id.txTerms;
      TextView txTermsLookup = ViewBindings.findChildViewById(rootView, id);
      if (txTermsLookup == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacyLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyLookup == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkipLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipLookup == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another class.
      return new ActivitySignupScreenBinding((LinearLayout) rootView, edtEmailLookup, txtContinueLookup, txTermsLookup, txtPrivacyLookup, txtSkipLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
