/*
 * Wraps the item_banner_section layout: a LinearLayout root with a Material TabLayout and a
 * ViewPager2. bind finds the tab strip first, then the pager, and throws naming the first id not
 * found. Both inflate overloads finish in bind.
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

public final class ItemBannerSectionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * The field name is lower-case tablayout, matching R.id.tablayout; FragmentChatBinding uses
   * tabLayout for its own tabs.
   */
  public final TabLayout tablayout;
  /**
   * Pager for this section's banners, found under R.id.viewPagerBanner.
   */
  public final ViewPager2 viewPagerBanner;

  private ItemBannerSectionBinding(LinearLayout rootView, TabLayout tablayout, ViewPager2 viewPagerBanner) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPagerBanner = viewPagerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBannerSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannerSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSectionBinding bind(@NonNull View rootView) {
    int id;
    // If neither view exists, id still holds R.id.tablayout when the block is left, since the
    // pager is never looked up.
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutLookup == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager2 viewPagerBannerLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBannerLookup == null) {
        break missingId;
      }

      return new ItemBannerSectionBinding((LinearLayout) rootView, tablayoutLookup, viewPagerBannerLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
