/*
 * Declares the data binding for a category_item_last cell, which exposes only an image view.
 * Static inflate overloads fill in DataBindingUtil.getDefaultComponent() when needed and pass the
 * category_item_last layout id to the library. bind does the same for an existing view and casts
 * the result. A subclass supplies the image and handles rebinding.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class CategoryItemLastBinding extends ViewDataBinding {

    public final ImageView categoryImage;

    /**
     * Takes only one view argument; anything else in the layout is reachable only through
     * getRoot().
     */
    public CategoryItemLastBinding(Object bindingComponent, View root, final ImageView categoryImage) {
        // 0 observable fields are tracked.
        super(bindingComponent, root, 0);
        this.categoryImage = categoryImage;
  }

  @NonNull
  public static CategoryItemLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<CategoryItemLastBinding>inflateInternal(inflater, R.layout.category_item_last, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller attaches getRoot().
    return ViewDataBinding.<CategoryItemLastBinding>inflateInternal(inflater, R.layout.category_item_last, null, false, component);
  }

  public static CategoryItemLastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryItemLastBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the library returning a subclass of this type for category_item_last.
    return (CategoryItemLastBinding) bind(component, view, R.layout.category_item_last);
  }
}
