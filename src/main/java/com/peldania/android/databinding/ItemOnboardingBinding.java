/*
 * Wraps one item_onboarding page: a LinearLayout root with an image, a title and a description.
 * bind resolves the three in that order and throws naming the first id it cannot find. The inflate
 * overloads hand their root to bind.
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

public final class ItemOnboardingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView image;
  /**
   * Found under the short id R.id.title. The lookup searches only below this item's root, so the
   * same id in other layouts does not interfere.
   */
  public final TextView title;
  public final TextView description;

  private ItemOnboardingBinding(LinearLayout rootView, ImageView image, TextView title, TextView description) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageLookup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleLookup = ViewBindings.findChildViewById(rootView, id);
      if (titleLookup == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionLookup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLookup == null) {
        break missingId;
      }

      return new ItemOnboardingBinding((LinearLayout) rootView, imageLookup, titleLookup, descriptionLookup);
    }
    // Reached only by a break from the block above, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
