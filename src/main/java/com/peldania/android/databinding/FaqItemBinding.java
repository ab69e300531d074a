/*
 * Binds one faq_item row: an arrow image (id drop) and four text views under a root LinearLayout.
 * bind finds drop, questionText, answerText, ques and ans in that order and throws a
 * NullPointerException naming the first missing id. The constructor stores the arrow under both
 * arrowImage and drop. questionText and answerText are separate views from ques and ans, each
 * found by its own id.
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

public final class FaqItemBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final TextView questionText;
  /**
   * Same object as drop.
   */
  public final ImageView arrowImage;
  public final TextView answerText;
  public final TextView ques;
  public final TextView ans;
  public final ImageView drop;

  /**
   * Public and unchecked; takes the arrow image first and the root second.
   */
  public FaqItemBinding(ImageView ivArrow, LinearLayout root, TextView question, TextView answer, TextView ques, TextView ans) {
    this.rootLayout = root;
    this.questionText = question;
    this.arrowImage = ivArrow;
    this.answerText = answer;
    this.ques = ques;
    this.ans = ans;
    this.drop = ivArrow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static FaqItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only.
    View root = inflater.inflate(R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the view that was absent.
    missingId: {
      id = R.id.drop;
      ImageView dropLookup = ViewBindings.findChildViewById(rootView, id);
      if (dropLookup == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (questionTextLookup == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (answerTextLookup == null) {
        break missingId;
      }

      // A distinct view from questionText, looked up by its own id, ques.
      id = R.id.ques;
      TextView quesLookup = ViewBindings.findChildViewById(rootView, id);
      if (quesLookup == null) {
        break missingId;
      }

      id = R.id.ans;
      TextView ansLookup = ViewBindings.findChildViewById(rootView, id);
      if (ansLookup == null) {
        break missingId;
      }

      // The view found as drop fills both arrow fields. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FaqItemBinding(dropLookup, (LinearLayout) rootView, questionTextLookup, answerTextLookup, quesLookup, ansLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
