package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserVerificationInfoBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView title;

    public final TextView skipText;

    /**
     * Null when the included toolbar view is absent, because bindToolBar in the Impl returns null
     * then.
     */
    public final CustomToolBar2Binding toolBarBinding;

    public UserVerificationInfoBinding(Object _bindingComponent, View _root,
                                          LinearLayout container,
                                          TextView title,
                                          TextView skipText,
                                          CustomToolBar2Binding toolBarBinding) {
        // Passes 0 as the first super argument, as the other ViewDataBinding subclasses here do.
        super(0, _root, _bindingComponent);

        this.container = container;
        this.title = title;
        this.skipText = skipText;
        this.toolBarBinding = toolBarBinding;
    }
}
