/*
 * Declares the filter layout's data-binding fields and its static inflate and bind factories. The
 * constructor takes twelve views and stores ten of them again under a second name. For example,
 * edtMin and minPriceInput are the same object, as are txtFilter and filterLabel, while relHome
 * and dynamicContainer keep one name each. Factories without a component use DataBindingUtil's
 * default one and pass R.layout.activity_filter to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    public final ImageView dropicon;
    public final LinearLayout dynamicContainer;
    /**
     * edtMax is a Material TextInputEditText and edtMin is a plain EditText. Both are EditText
     * instances, so code that reads the two price bounds can treat them as EditText.
     */
    public final TextInputEditText edtMax;
    public final EditText edtMin;
    public final LinearLayout linearCategories;
    public final RelativeLayout relHome;
    public final CustomToolBarBinding toolBar;
    public final TextView txtCategory;
    public final TextView txtFilter;
    public final TextView txtLocation;
    public final TextView txtReset;
    public final TextView txtTime;
  public final CustomToolBarBinding toolBarBinding;
  public final TextView filterLabel;
  public final TextView resetLabel;
  public final TextView timeLabel;
  public final TextView categoryLabel;
  /**
   * dropIcon and dropicon differ only in letter case and hold the same ImageView. Likewise
   * maxPriceInput and edtMax hold the same TextInputEditText.
   */
  public final ImageView dropIcon;
  public final TextView locationLabel;
  public final EditText minPriceInput;
  public final TextInputEditText maxPriceInput;
  public final LinearLayout categoriesLayout;


    public ActivityFilterBinding(Object o, View view, ImageView dropicon, LinearLayout dynamicContainer, TextInputEditText edtMax, EditText edtMin, LinearLayout linearCategories, RelativeLayout relHome, CustomToolBarBinding toolBar, TextView txtCategory, TextView txtFilter, TextView txtLocation, TextView txtReset, TextView txtTime) {
        // 0 observable fields are registered for this binding.
        super(o, view, 0);
        this.dropicon = dropicon;
        this.dynamicContainer = dynamicContainer;
        this.edtMax = edtMax;
        this.edtMin = edtMin;
        this.linearCategories = linearCategories;
        this.relHome = relHome;
        this.toolBar = toolBar;
        this.txtCategory = txtCategory;
        this.txtFilter = txtFilter;
        this.txtLocation = txtLocation;
        this.txtReset = txtReset;
        this.txtTime = txtTime;
    this.toolBarBinding = toolBar;
    this.filterLabel = txtFilter;
    this.resetLabel = txtReset;
    this.timeLabel = txtTime;
    this.categoryLabel = txtCategory;
    this.dropIcon = dropicon;
    this.locationLabel = txtLocation;
    this.minPriceInput = edtMin;
    this.maxPriceInput = edtMax;
    this.categoriesLayout = linearCategories;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched from DataBindingUtil on each call; it is not stored here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with false, so the view comes back unattached.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this abstract type. The one-argument overload above reaches here with the default
    // component.
    return (ActivityFilterBinding) bind(component, view, R.layout.activity_filter);
  }
}
