/*
 * Binds the activity_package_list layout: inflate builds the views, bind checks that its five
 * required children exist, and the private constructor stores them for callers. The first missing
 * id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.peldania.android.R;

public final class ActivityPackageListBinding implements ViewBinding {

  /**
   * Comes from the view handed to bind, cast to LinearLayout, rather than from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;
  public final TextView catname;
  public final TextView location;
  public final ImageView back;
  /**
   * A ViewPager2 from androidx, found with the generic lookup, so the layout must declare this id
   * with that type.
   */
  public final ViewPager2 viewPagerBanner;
  public final RecyclerView packageRecyclerview;

  private ActivityPackageListBinding(LinearLayout rootView, TextView catname, TextView location, ImageView back, ViewPager2 viewPagerBanner, RecyclerView packageRecyclerview) {
    this.rootView = rootView;
    this.catname = catname;
    this.location = location;
    this.back = back;
    this.viewPagerBanner = viewPagerBanner;
    this.packageRecyclerview = packageRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither given a container's layout params nor attached.
   */
  public static ActivityPackageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPackageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the addView below does the attaching only when asked, after which bind
    // runs on the same root.
    View root = inflater.inflate(R.layout.activity_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageListBinding bind(@NonNull View rootView) {
    int id;
    // Checks catname, location, back, viewPagerBanner and packageRecyclerview in that order, so if
    // both location and back are absent the error names location.
    missingId: {
      id = R.id.catname;
      TextView catnameLookup = ViewBindings.findChildViewById(rootView, id);
      if (catnameLookup == null) {
        break missingId;
      }

      id = R.id.location;
      TextView locationLookup = ViewBindings.findChildViewById(rootView, id);
      if (locationLookup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager2 viewPagerBannerLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBannerLookup == null) {
        break missingId;
      }

      id = R.id.packageRecyclerview;
      RecyclerView packageRecyclerviewLookup = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerviewLookup == null) {
        break missingId;
      }

      return new ActivityPackageListBinding((LinearLayout) rootView, catnameLookup, locationLookup, backLookup, viewPagerBannerLookup, packageRecyclerviewLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
