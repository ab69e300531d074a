/*
 * Declares the state list layout's data-binding fields and its static factories for
 * R.layout.activity_state. The constructor takes seven arguments, two of them nested bindings for
 * included layouts, and stores four again under a second name; for example, statesList is also
 * stateList. Factories without a component use DataBindingUtil's default one and let
 * ViewDataBinding build the concrete binding.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityStateBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so its views are reached through its own fields.
     */
    public final CountryItemBinding countryItem;
    public final EditText edtSearch;
    public final LinearLayout linearLayout2;
    /**
     * noDataLayout, progressBar and countryItem keep one name each.
     */
    public final RelativeLayout noDataLayout;
    public final ProgressBar progressBar;
    public final RecyclerView statesList;
    public final CustomToolBarBinding toolBar;
  /**
   * stateList and statesList differ by one letter and hold the same RecyclerView.
   */
  public final RecyclerView stateList;
  public final CustomToolBarBinding toolBarBinding;
  public final EditText searchInput;
  public final LinearLayout listLayout;


    public ActivityStateBinding(Object o, View view, CountryItemBinding countryItem, EditText edtSearch, LinearLayout linearLayout2, RelativeLayout noDataLayout, ProgressBar progressBar, RecyclerView statesList, CustomToolBarBinding toolBar) {
        // 0 observable fields are tracked by this binding.
        super(o, view, 0);
        this.countryItem = countryItem;
        this.edtSearch = edtSearch;
        this.linearLayout2 = linearLayout2;
        this.noDataLayout = noDataLayout;
        this.progressBar = progressBar;
        this.statesList = statesList;
        this.toolBar = toolBar;
    this.stateList = statesList;
    this.toolBarBinding = toolBar;
    this.searchInput = edtSearch;
    this.listLayout = linearLayout2;
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated view to that root.
    return ViewDataBinding.<ActivityStateBinding>inflateInternal(inflater, R.layout.activity_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStateBinding>inflateInternal(inflater, R.layout.activity_state, null, false, component);
  }

  public static ActivityStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this abstract type. The one-argument overload supplies the default component.
    return (ActivityStateBinding) bind(component, view, R.layout.activity_state);
  }
}
