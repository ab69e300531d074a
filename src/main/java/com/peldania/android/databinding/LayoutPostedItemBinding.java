package com.peldania.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutPostedItemBinding extends ViewDataBinding {

    /**
     * Null when the included toolbar view was absent, because the Impl passes null then.
     */
    public final CustomToolBarBinding toolBarBinding;

    public LayoutPostedItemBinding(Object _bindingComponent, View _root,
         CustomToolBarBinding toolBarBinding) {
        super(0, _root, _bindingComponent);
        this.toolBarBinding = toolBarBinding;
    }
}
