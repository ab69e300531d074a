/*
 * Exposes the dialog_common_required layout's cancel and OK buttons and its message and title
 * texts, under a root LinearLayout. inflate produces an unattached view, optionally adds it to a
 * parent, then binds it. bind finds btnCancel, btnOk, dialogMessage and dialogTitle in that order
 * and returns a binding with all four set, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class DialogCommonRequiredBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Typed as Button, so the layout must use a Button or a subclass under this id.
   */
  public final Button btnCancel;
  public final Button btnOk;
  public final TextView dialogMessage;
  public final TextView dialogTitle;

  private DialogCommonRequiredBinding(LinearLayout rootView, Button btnCancel, Button btnOk, TextView dialogMessage, TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCommonRequiredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommonRequiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters without attaching.
    View root = inflater.inflate(R.layout.dialog_common_required, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRequiredBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id, still set to the failed lookup, to the error path.
    missingId: {
      id = R.id.btnCancel;
      // A view of another type under btnCancel throws ClassCastException at this assignment.
      Button btnCancelLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLookup == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOkLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnOkLookup == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageLookup == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLookup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogCommonRequiredBinding((LinearLayout) rootView, btnCancelLookup, btnOkLookup, dialogMessageLookup, dialogTitleLookup);
    }
    // Example: if only dialogTitle is missing, three lookups succeed and the message names
    // dialogTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
