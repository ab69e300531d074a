package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    public final ImageView dropicon;
    public final LinearLayout dynamicContainer;
    /**
     * This is a TextInputEditText, while edtMin is a plain EditText. Both can be handled as
     * EditText, since the first extends the second.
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

    /**
     * Many arguments share a type, so a swapped TextView or LinearLayout still compiles. Keep this
     * order matched to the subclass call.
     */
    public ActivityFilterBinding(Object o, View view, ImageView dropicon, LinearLayout dynamicContainer, TextInputEditText edtMax, EditText edtMin, LinearLayout linearCategories, RelativeLayout relHome, CustomToolBarBinding toolBar, TextView txtCategory, TextView txtFilter, TextView txtLocation, TextView txtReset, TextView txtTime) {
        super(0, view, o);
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
    }

}
