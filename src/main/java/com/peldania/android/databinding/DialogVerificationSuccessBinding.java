/*
 * Wraps the dialog_verification_success layout, exposing its root LinearLayout and a single OK
 * text. bind requires the btnOk child and throws a NullPointerException naming it if it is absent.
 * Both inflate overloads end in bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class DialogVerificationSuccessBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Typed as TextView, so any TextView subclass under btnOk satisfies the lookup.
   */
  public final TextView btnOk;

  private DialogVerificationSuccessBinding(LinearLayout rootView, TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogVerificationSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVerificationSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below performs attachment.
    View root = inflater.inflate(R.layout.dialog_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      // Searches the children of rootView only.
      TextView btnOkLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnOkLookup == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogVerificationSuccessBinding((LinearLayout) rootView, btnOkLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
