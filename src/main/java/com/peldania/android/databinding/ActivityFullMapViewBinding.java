/*
 * Holds the full-screen map layout: a root LinearLayout with a back image and a Google Maps
 * MapView, both required. inflate creates the layout unattached, adds it to the parent on request
 * and calls bind. bind checks back, then mapView, and throws a NullPointerException with the
 * resource name of the first ID it cannot find.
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
import com.google.android.gms.maps.MapView;

import com.peldania.android.R;

public final class ActivityFullMapViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final ImageView back;
  /**
   * Only found and stored here; nothing in this class forwards lifecycle events to the MapView.
   */
  public final MapView mapView;

  private ActivityFullMapViewBinding(LinearLayout rootView, ImageView back, MapView mapView) {
    this.rootView = rootView;
    this.back = back;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFullMapViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFullMapViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullMapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The generic lookup result is assigned to a MapView, so a different view type under this ID
      // fails with ClassCastException rather than the missing-ID message.
      MapView mapViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLookup == null) {
        break missingId;
      }

      return new ActivityFullMapViewBinding((LinearLayout) rootView, backLookup, mapViewLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
