/*
 * Wraps the layout_dialog_contact_us dialog layout: message, subject and support-email fields, a
 * close image and a send text, all under a LinearLayout root. bind resolves the five views in that
 * order and throws naming the first id it cannot find. The inflate overloads produce the root and
 * then call bind.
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

public final class LayoutDialogContactUsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Typed as TextView although the id has an edt prefix, so EditText-only members are not
   * available without a cast.
   */
  public final TextView edtMessage;
  public final TextView edtSubject;
  /**
   * Typed as TextView, like the other two edt fields.
   */
  public final TextView edtSupportEmail;
  public final ImageView imgClose;
  public final TextView txtSendMessage;

  private LayoutDialogContactUsBinding(LinearLayout rootView, TextView edtMessage, TextView edtSubject, TextView edtSupportEmail, ImageView imgClose, TextView txtSendMessage) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.edtSubject = edtSubject;
    this.edtSupportEmail = edtSupportEmail;
    this.imgClose = imgClose;
    this.txtSendMessage = txtSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogContactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static LayoutDialogContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Example: with edtSubject missing, edtMessage is found, id becomes R.id.edtSubject, the
    // lookup returns null, and the remaining three views are never searched.
    missingId: {
      id = R.id.edtMessage;
      TextView edtMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (edtMessageLookup == null) {
        break missingId;
      }

      id = R.id.edtSubject;
      TextView edtSubjectLookup = ViewBindings.findChildViewById(rootView, id);
      if (edtSubjectLookup == null) {
        break missingId;
      }

      id = R.id.edtSupportEmail;
      TextView edtSupportEmailLookup = ViewBindings.findChildViewById(rootView, id);
      if (edtSupportEmailLookup == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgCloseLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLookup == null) {
        break missingId;
      }

      id = R.id.txtSendMessage;
      TextView txtSendMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtSendMessageLookup == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LayoutDialogContactUsBinding((LinearLayout) rootView, edtMessageLookup, edtSubjectLookup, edtSupportEmailLookup, imgCloseLookup, txtSendMessageLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
