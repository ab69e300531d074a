/*
 * Gives typed access to the next button and the included toolbar of the activity_ad_dymaic
 * data-binding layout. The inflate overloads go through ViewDataBinding with the default or a
 * supplied binding component. bind wraps a view already inflated from that layout. The concrete
 * subclass finds the views and passes them to the constructor.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityAdDymaicBinding extends ViewDataBinding {

  public final Button nextButton;

  public final CustomToolBarBinding toolBar;

  public ActivityAdDymaicBinding(Object _bindingComponent, View _root,
      Button nextButton, CustomToolBarBinding toolBar) {
    // The 0 tells the base class to track no observable fields for this binding.
    super(_bindingComponent, _root, 0);
    this.nextButton = nextButton;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityAdDymaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdDymaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type is whatever the data-binding mapper registers for
    // R.layout.activity_ad_dymaic, cast to this class.
    return ViewDataBinding.<ActivityAdDymaicBinding>inflateInternal(inflater, R.layout.activity_ad_dymaic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdDymaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdDymaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout params, and the caller must attach it.
    return ViewDataBinding.<ActivityAdDymaicBinding>inflateInternal(inflater, R.layout.activity_ad_dymaic, null, false, component);
  }

  public static ActivityAdDymaicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAdDymaicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_ad_dymaic being an
    // ActivityAdDymaicBinding; a view from another layout fails here.
    return (ActivityAdDymaicBinding) bind(component, view, R.layout.activity_ad_dymaic);
  }
}
