package com.peldania.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAddpostLocationBinding extends ViewDataBinding {

    public final Button btnPost;
    public final Button btnSomeWhere;
    public final CustomToolBarBinding toolBar;
    public final TextView txtLocationArea;
    public final TextView txtState;

    /**
     * btn_post and btn_somewhere are both Button, so swapping them still compiles. toolBar may be
     * null, because the Impl subclass passes null when its slot is empty.
     */
    public LayoutAddpostLocationBinding(Object object, View view, Button btn_post, Button btn_somewhere, CustomToolBarBinding toolBar, TextView txt_location_area, TextView txt_state) {
        super(0, view, object);
        this.btnPost = btn_post;
        this.btnSomeWhere = btn_somewhere;
        this.toolBar = toolBar;
        this.txtLocationArea = txt_location_area;
        this.txtState = txt_state;

    }
}
