package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for the country list screen with six view references.
 */
public abstract class ActivityCountryListBinding extends ViewDataBinding {

  public final RecyclerView countryList;

  public final ImageView backImage;

  public final LinearLayout locationFilterLayout;

  public final LinearLayout currentLocationLayout;

  public final LinearLayout locationLayout;

  public final TextView locationText;

  /**
   * Four of the parameters are LinearLayouts or ImageViews, so the positional order must match the
   * caller exactly.
   */
  public ActivityCountryListBinding(Object _bindingComponent, View _root, RecyclerView countryList,
      ImageView backImage, LinearLayout locationFilterLayout, LinearLayout currentLocationLayout,
      LinearLayout locationLayout, TextView locationText) {
    // The local field count is 0, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.countryList = countryList;
    this.backImage = backImage;
    this.locationFilterLayout = locationFilterLayout;
    this.currentLocationLayout = currentLocationLayout;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
  }
}
