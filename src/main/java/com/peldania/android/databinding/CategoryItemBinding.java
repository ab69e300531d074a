/*
 * Declares the data binding for a category_item cell, holding its image and name views, and
 * provides static inflate and bind overloads for the category_item layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and then hand the layout id to the library,
 * which creates the concrete subclass that supplies the views.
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

public abstract class CategoryItemBinding extends ViewDataBinding {

    public final ImageView categoryImage;
    public final TextView categoryName;

    /**
     * The image comes before the name, and the subclass must pass them in that order.
     */
    public CategoryItemBinding(Object bindingComponent, View root, final ImageView categoryImage,final TextView categoryName) {
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Unparented and unattached, so the caller places getRoot() itself.
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, null, false, component);
  }

  public static CategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for category_item is of this type.
    return (CategoryItemBinding) bind(component, view, R.layout.category_item);
  }
}
