/*
 * Wraps the activity_zoom_pintch layout, exposing its zoomable image, ViewPager2 and TabLayout
 * along with the root LinearLayout. Both inflate overloads end in bind, which looks up each child
 * by id in turn and builds the binding only if all three are found. At the first absent child it
 * throws a NullPointerException naming that id's resource.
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
import com.peldania.android.utils.ZoomImageView;

public final class ActivityZoomPintchBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ZoomImageView image;
  public final ViewPager2 imageViewPager;
  public final TabLayout tablayout;

  private ActivityZoomPintchBinding(LinearLayout rootView, ZoomImageView image, ViewPager2 imageViewPager, TabLayout tablayout) {
    this.rootView = rootView;
    this.image = image;
    this.imageViewPager = imageViewPager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityZoomPintchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityZoomPintchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout parameters. Adding the view
    // is then done explicitly, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_zoom_pintch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomPintchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path, with id still holding the
    // id that was being searched.
    missingId: {
      id = R.id.image;
      // findChildViewById searches below rootView, not rootView itself.
      ZoomImageView imageLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageLookup == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager2 imageViewPagerLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPagerLookup == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutLookup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityZoomPintchBinding((LinearLayout) rootView, imageLookup, imageViewPagerLookup, tablayoutLookup);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
