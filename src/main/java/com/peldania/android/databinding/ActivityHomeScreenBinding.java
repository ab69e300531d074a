/*
 * Holds the home screen layout: a root LinearLayout, a FrameLayout host, an add ImageView and a
 * BottomNavigationView, each required. inflate creates the layout unattached, adds it to the
 * parent on request and hands it to bind. bind checks the three IDs in turn and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.peldania.android.R;

public final class ActivityHomeScreenBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Typed as FrameLayout. bind finds it under nav_host_fragment_activity_home_navigation, so a
   * different view type at that ID fails at the assignment.
   */
  public final FrameLayout navHostFragmentActivityHomeNavigation;
  public final ImageView fabAdd;
  public final BottomNavigationView navView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private ActivityHomeScreenBinding(LinearLayout rootView, FrameLayout navHostFragmentActivityHomeNavigation, ImageView fabAdd, BottomNavigationView navView) {
    this.rootView = rootView;
    this.navHostFragmentActivityHomeNavigation = navHostFragmentActivityHomeNavigation;
    this.fabAdd = fabAdd;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides which ID the error names: the host is checked before fab_add and
      // nav_view.
      id = R.id.nav_host_fragment_activity_home_navigation;
      FrameLayout navHostFragmentActivityHomeNavigationLookup = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityHomeNavigationLookup == null) {
        break missingId;
      }

      id = R.id.fab_add;
      ImageView fabAddLookup = ViewBindings.findChildViewById(rootView, id);
      if (fabAddLookup == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (navViewLookup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException.
      return new ActivityHomeScreenBinding((LinearLayout) rootView, navHostFragmentActivityHomeNavigationLookup, fabAddLookup, navViewLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
