/*
 * Holds typed views of the activity_country_list data-binding layout: a country RecyclerView, a
 * back image, location filter and current-location rows, a location container and its text. The
 * inflate and bind overloads go through ViewDataBinding with this layout id. The concrete subclass
 * fills the fields from its mapped views.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityCountryListBinding extends ViewDataBinding {

  public final RecyclerView countryList;

  public final ImageView backImage;

  public final LinearLayout locationFilterLayout;

  public final LinearLayout currentLocationLayout;

  /**
   * The concrete subclass passes the layout root in slot 0 here, not a view with its own id.
   */
  public final LinearLayout locationLayout;

  public final TextView locationText;

  public ActivityCountryListBinding(Object _bindingComponent, View _root, RecyclerView countryList,
      ImageView backImage, LinearLayout locationFilterLayout, LinearLayout currentLocationLayout,
      LinearLayout locationLayout, TextView locationText) {
    // 0 local observable fields means the base class registers no property listeners.
    super(_bindingComponent, _root, 0);
    this.countryList = countryList;
    this.backImage = backImage;
    this.locationFilterLayout = locationFilterLayout;
    this.currentLocationLayout = currentLocationLayout;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data-binding mapper; the cast holds as long as the class registered for
    // activity_country_list extends this one.
    return ViewDataBinding.<ActivityCountryListBinding>inflateInternal(inflater, R.layout.activity_country_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no container layout params until the caller adds it.
    return ViewDataBinding.<ActivityCountryListBinding>inflateInternal(inflater, R.layout.activity_country_list, null, false, component);
  }

  public static ActivityCountryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCountryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to choose the binding for view, which must be an inflated
    // activity_country_list root.
    return (ActivityCountryListBinding) bind(component, view, R.layout.activity_country_list);
  }
}
