/*
 * Declares typed fields for the activity_districts data-binding layout. These cover an included
 * country row with its own CountryItemBinding, a district RecyclerView, a search field, empty and
 * content panels, and the included toolbar binding. The inflate and bind overloads go through
 * ViewDataBinding with this layout id, and a concrete subclass supplies the views to the
 * constructor.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityDistrictsBinding extends ViewDataBinding {

  /**
   * Nested binding for an included country row; its views are reached through this object, not
   * through fields of this class.
   */
  public final CountryItemBinding countryItem;

  public final RecyclerView districtList;

  public final EditText searchEdit;

  public final LinearLayout emptyLayout;

  public final LinearLayout contentLayout;

  public final CustomToolBarBinding toolBar;

  public ActivityDistrictsBinding(Object _bindingComponent, View _root, CountryItemBinding countryItem,
      RecyclerView districtList, EditText searchEdit, LinearLayout emptyLayout,
      LinearLayout contentLayout, CustomToolBarBinding toolBar) {
    // 0 tells the base class to track no observable fields.
    super(_bindingComponent, _root, 0);
    this.countryItem = countryItem;
    this.districtList = districtList;
    this.searchEdit = searchEdit;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityDistrictsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDistrictsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class for R.layout.activity_districts, and the generic
    // type assumes it is this one.
    return ViewDataBinding.<ActivityDistrictsBinding>inflateInternal(inflater, R.layout.activity_districts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDistrictsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDistrictsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root is left detached for the caller to add.
    return ViewDataBinding.<ActivityDistrictsBinding>inflateInternal(inflater, R.layout.activity_districts, null, false, component);
  }

  public static ActivityDistrictsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDistrictsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves by layout id, so the view must come from activity_districts or the
    // cast fails.
    return (ActivityDistrictsBinding) bind(component, view, R.layout.activity_districts);
  }
}
