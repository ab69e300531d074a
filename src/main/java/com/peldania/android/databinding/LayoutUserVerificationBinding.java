/*
 * Typed holder for the tab strip and pager of the user verification layout, under a LinearLayout
 * root. bind looks up both by id, tabLayout first, and throws with the name of the first one not
 * found. inflate creates the layout and then calls bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.peldania.android.R;

public final class LayoutUserVerificationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  private LayoutUserVerificationBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutUserVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutUserVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attachment is manual and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_user_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVerificationBinding bind(@NonNull View rootView) {
    int id;
    // If tabLayout is found but viewPager is not, id holds R.id.viewPager when the block is left,
    // so the error names viewPager.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLookup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPagerLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLookup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUserVerificationBinding((LinearLayout) rootView, tabLayoutLookup, viewPagerLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
