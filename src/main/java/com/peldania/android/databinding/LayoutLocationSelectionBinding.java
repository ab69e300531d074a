package com.peldania.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLocationSelectionBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button cancelButton;
    public final SeekBar distanceSeekBar;


    public final CustomToolBarBinding toolBar;


    public final TextView txtLocation;


    public final TextView txtDistance;

    /**
     * The parameter names differ from the fields: btnApply fills confirmButton, btnCancel fills
     * cancelButton, seekRadius fills distanceSeekBar, and txtRadius fills txtDistance. Both
     * Buttons share a type, so their order matters.
     */
    public LayoutLocationSelectionBinding(Object object, View view, Button btnApply, Button btnCancel, SeekBar seekRadius, CustomToolBarBinding toolbar, TextView txtLocation, TextView txtRadius) {
        super(0, view, object);
        this.confirmButton = btnApply;
        this.cancelButton = btnCancel;
        this.distanceSeekBar = seekRadius;
        this.toolBar = toolbar;
        this.txtLocation = txtLocation;
        this.txtDistance = txtRadius;

    }
}
