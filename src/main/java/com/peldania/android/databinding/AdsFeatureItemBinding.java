/*
 * Exposes the ads_feature_item views (an icon image, an invoice image, a value text and a name
 * text) as typed fields on a data binding. The icon image is also reachable as imgValue, because
 * the constructor stores the same object in both fields. The static inflate and bind overloads
 * delegate to the data binding library with the ads_feature_item layout id, defaulting the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class AdsFeatureItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ImageView invoiceImage;
    public final TextView valueText;
    public final TextView nameText;
  /**
   * Refers to the same ImageView as iconImage.
   */
  public final ImageView imgValue;


    /**
     * Two ImageViews and two TextViews share types, so argument order alone decides which view
     * each field gets.
     */
    public AdsFeatureItemBinding(Object bindingComponent, View root, final ImageView iconImage, final ImageView invoiceImage,final TextView valueText, final TextView nameText) {
        // 0 tracked observable fields.
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.invoiceImage = invoiceImage;
        this.valueText = valueText;
        this.nameText = nameText;
    this.imgValue = iconImage;
  }

  @NonNull
  public static AdsFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<AdsFeatureItemBinding>inflateInternal(inflater, R.layout.ads_feature_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdsFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdsFeatureItemBinding>inflateInternal(inflater, R.layout.ads_feature_item, null, false, component);
  }

  public static AdsFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdsFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a subclass of this type for the ads_feature_item layout
    // id.
    return (AdsFeatureItemBinding) bind(component, view, R.layout.ads_feature_item);
  }
}
