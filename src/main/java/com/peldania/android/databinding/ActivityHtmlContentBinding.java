package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHtmlContentBinding extends ViewDataBinding {
    public final LinearLayout linearLayout2;
    public final TextView textViewHtml;
    /**
     * Null when the layout lacks the toolbar include, because the subclass then passes null.
     */
    public final CustomToolBarBinding toolBar;

    public ActivityHtmlContentBinding(Object o, View view, LinearLayout linearLayout2, TextView textViewHtml, CustomToolBarBinding toolBar) {
        super(0, view, o);
        this.linearLayout2 = linearLayout2;
        this.textViewHtml = textViewHtml;
        this.toolBar = toolBar;
    }

}
