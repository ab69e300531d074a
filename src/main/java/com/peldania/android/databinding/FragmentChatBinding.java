/*
 * Exposes the fragment_chat views: a LinearLayout root, the blockuser image, a TabLayout and a
 * ViewPager2. bind checks the three children in the order image, tabs, pager, so only the first
 * absent one is reported. Both inflate overloads end in bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.peldania.android.R;

public final class FragmentChatBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView blockuser;
  public final TabLayout tabLayout;
  /**
   * Typed as ViewPager2. The generic lookup result is cast to the declared local type, so a layout
   * that puts another view class under this id fails with ClassCastException at lookup rather than
   * at use.
   */
  public final ViewPager2 viewPager;

  private FragmentChatBinding(LinearLayout rootView, ImageView blockuser, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blockuser = blockuser;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens after inflation with parent.addView, so the same bind call runs whether or
   * not the root is attached.
   */
  public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockuser;
      ImageView blockuserLookup = ViewBindings.findChildViewById(rootView, id);
      if (blockuserLookup == null) {
        break missingId;
      }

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

      return new FragmentChatBinding((LinearLayout) rootView, blockuserLookup, tabLayoutLookup, viewPagerLookup);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
