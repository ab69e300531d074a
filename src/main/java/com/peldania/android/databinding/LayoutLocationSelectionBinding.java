/*
 * Abstract data-binding holder for layout_location_selection. It exposes confirm and cancel
 * buttons, a distance SeekBar, the included toolbar's binding and two text views. Creation goes
 * through ViewDataBinding with R.layout.layout_location_selection, using DataBindingUtil's default
 * component where the caller passes none.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class LayoutLocationSelectionBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button cancelButton;
    public final SeekBar distanceSeekBar;


    public final CustomToolBarBinding toolBar;


    public final TextView txtLocation;


    public final TextView txtDistance;

    /**
     * Parameter names differ from field names: btnApply becomes confirmButton, btnCancel
     * cancelButton, seekRadius distanceSeekBar, toolbar toolBar and txtRadius txtDistance. Callers
     * must follow this positional order, not the field order. The 0 given to super means no
     * observable fields are tracked.
     */
    public LayoutLocationSelectionBinding(Object object, View view, Button btnApply, Button btnCancel, SeekBar seekRadius, CustomToolBarBinding toolbar, TextView txtLocation, TextView txtRadius) {
        super(object, view, 0);
        this.confirmButton = btnApply;
        this.cancelButton = btnCancel;
        this.distanceSeekBar = seekRadius;
        this.toolBar = toolbar;
        this.txtLocation = txtLocation;
        this.txtDistance = txtRadius;

  }

  @NonNull
  public static LayoutLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class that the library builds.
    return ViewDataBinding.<LayoutLocationSelectionBinding>inflateInternal(inflater, R.layout.layout_location_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationSelectionBinding>inflateInternal(inflater, R.layout.layout_location_selection, null, false, component);
  }

  public static LayoutLocationSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLocationSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding to this class after binding an existing root.
    return (LayoutLocationSelectionBinding) bind(component, view, R.layout.layout_location_selection);
  }
}
