/*
 * Abstract data-binding type for the posted-item layout, exposing its included toolbar binding.
 * Its static inflate and bind overloads all pass R.layout.layout_posted_item to ViewDataBinding,
 * which builds the concrete binding registered for that layout. Overloads without a component
 * supply DataBindingUtil's default one.
 */
package com.peldania.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class LayoutPostedItemBinding extends ViewDataBinding {

    public final CustomToolBarBinding toolBarBinding;

    public LayoutPostedItemBinding(Object _bindingComponent, View _root,
         CustomToolBarBinding toolBarBinding) {
        // The 0 declares no observable local fields for ViewDataBinding to track.
        super(_bindingComponent, _root, 0);
        // May be null, because the subclass passes null when the toolbar slot is empty.
        this.toolBarBinding = toolBarBinding;
  }

  @NonNull
  public static LayoutPostedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new view to root, but the binding is what is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPostedItemBinding>inflateInternal(inflater, R.layout.layout_posted_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPostedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither parent nor attachment is given, so the view has no container layout params.
    return ViewDataBinding.<LayoutPostedItemBinding>inflateInternal(inflater, R.layout.layout_posted_item, null, false, component);
  }

  public static LayoutPostedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPostedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPostedItemBinding) bind(component, view, R.layout.layout_posted_item);
  }
}
