/*
 * Exposes the dialog_post_success layout under a root LinearLayout: a back-to-home text, a
 * linearlottie layout, a Lottie animation view, a preview-ad text, a saved-message RelativeLayout
 * and a message text. Both inflate overloads inflate unattached, optionally add the view to a
 * parent and call bind. bind checks six ids in the order backtohome, linearlottie,
 * lottieAnimationView, previewAd, relSavedMessage, txtMessage and builds the binding only when all
 * are found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.peldania.android.R;

public final class DialogPostSuccessBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView backtohome;
  /**
   * Found by id linearlottie and bound separately from the animation view.
   */
  public final LinearLayout linearlottie;
  public final LottieAnimationView lottieAnimationView;
  public final TextView previewAd;
  /**
   * Typed as RelativeLayout; a different layout type under relSavedMessage throws
   * ClassCastException in bind.
   */
  public final RelativeLayout relSavedMessage;
  public final TextView txtMessage;

  private DialogPostSuccessBinding(LinearLayout rootView, TextView backtohome, LinearLayout linearlottie, LottieAnimationView lottieAnimationView, TextView previewAd, RelativeLayout relSavedMessage, TextView txtMessage) {
    this.rootView = rootView;
    this.backtohome = backtohome;
    this.linearlottie = linearlottie;
    this.lottieAnimationView = lottieAnimationView;
    this.previewAd = previewAd;
    this.relSavedMessage = relSavedMessage;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPostSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPostSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachment to parent happens below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_post_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Six sequential lookups share one exit, and id always holds the one being tried.
    missingId: {
      id = R.id.backtohome;
      TextView backtohomeLookup = ViewBindings.findChildViewById(rootView, id);
      if (backtohomeLookup == null) {
        break missingId;
      }

      id = R.id.linearlottie;
      LinearLayout linearlottieLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearlottieLookup == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // Searches beneath rootView, so the animation view is found by id wherever it sits among the
      // descendants.
      LottieAnimationView lottieAnimationViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewLookup == null) {
        break missingId;
      }

      id = R.id.previewAd;
      TextView previewAdLookup = ViewBindings.findChildViewById(rootView, id);
      if (previewAdLookup == null) {
        break missingId;
      }

      id = R.id.relSavedMessage;
      RelativeLayout relSavedMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (relSavedMessageLookup == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageLookup == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogPostSuccessBinding((LinearLayout) rootView, backtohomeLookup, linearlottieLookup, lottieAnimationViewLookup, previewAdLookup, relSavedMessageLookup, txtMessageLookup);
    }
    // Example: with previewAd absent, the first three lookups pass, id is R.id.previewAd, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
