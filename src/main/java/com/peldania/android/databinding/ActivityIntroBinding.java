/*
 * Holds the intro layout: a root LinearLayout and six required children, among them a ViewPager2,
 * a TabLayout and start, next and skip controls. inflate creates the layout unattached, adds it to
 * the parent on request and calls bind. bind looks the IDs up in field order and throws a
 * NullPointerException naming the first missing one. Each child is stored under one name only.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.peldania.android.R;

public final class ActivityIntroBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final RelativeLayout curvedContainer;
  /**
   * Nothing here links this TabLayout to viewPager.
   */
  public final TabLayout dotsIndicator;
  /**
   * The start control is a Button, next is an ImageButton and skip is a TextView. The views in the
   * layout must have these types, or the assignment in bind throws ClassCastException.
   */
  public final Button getStartedButton;
  public final ImageButton nextCircleButton;
  public final TextView skipText;
  public final ViewPager2 viewPager;

  /**
   * Private, so callers go through inflate or bind.
   */
  private ActivityIntroBinding(LinearLayout rootView, RelativeLayout curvedContainer, TabLayout dotsIndicator, Button getStartedButton, ImageButton nextCircleButton, TextView skipText, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.curvedContainer = curvedContainer;
    this.dotsIndicator = dotsIndicator;
    this.getStartedButton = getStartedButton;
    this.nextCircleButton = nextCircleButton;
    this.skipText = skipText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups run in field order. The first null leaves the block with id still set to that
      // lookup's ID.
      id = R.id.curvedContainer;
      RelativeLayout curvedContainerLookup = ViewBindings.findChildViewById(rootView, id);
      if (curvedContainerLookup == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      TabLayout dotsIndicatorLookup = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorLookup == null) {
        break missingId;
      }

      id = R.id.getStartedButton;
      Button getStartedButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButtonLookup == null) {
        break missingId;
      }

      id = R.id.nextCircleButton;
      ImageButton nextCircleButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (nextCircleButtonLookup == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (skipTextLookup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPagerLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLookup == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the cast root first.
      return new ActivityIntroBinding((LinearLayout) rootView, curvedContainerLookup, dotsIndicatorLookup, getStartedButtonLookup, nextCircleButtonLookup, skipTextLookup, viewPagerLookup);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
