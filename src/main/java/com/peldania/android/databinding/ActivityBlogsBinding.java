/*
 * Gives typed fields for the activity_blogs data-binding layout: a root LinearLayout, a blog
 * RecyclerView and the included toolbar's own binding. The inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id and either the default or a given binding
 * component. bind wraps an existing view, and the concrete subclass supplies the views.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityBlogsBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final RecyclerView blogList;

  /**
   * Nested binding for the included toolbar; the subclass leaves it null when the include's view
   * was not found.
   */
  public final CustomToolBarBinding toolBar;

  public ActivityBlogsBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, RecyclerView blogList, CustomToolBarBinding toolBar) {
    // 0 observable local fields, so the base class registers no property listeners for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.blogList = blogList;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityBlogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the binding the data-binding mapper registers for
    // R.layout.activity_blogs, cast to this type.
    return ViewDataBinding.<ActivityBlogsBinding>inflateInternal(inflater, R.layout.activity_blogs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root gets no container layout params and must be added
    // by the caller.
    return ViewDataBinding.<ActivityBlogsBinding>inflateInternal(inflater, R.layout.activity_blogs, null, false, component);
  }

  public static ActivityBlogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBlogsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_blogs inflation, because the base bind resolves the
    // binding by this layout id.
    return (ActivityBlogsBinding) bind(component, view, R.layout.activity_blogs);
  }
}
