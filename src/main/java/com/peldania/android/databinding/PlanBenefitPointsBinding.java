package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one container layout and passes 0 as the first super argument.
 */
public abstract class PlanBenefitPointsBinding extends ViewDataBinding {

    public final LinearLayout container;

    public PlanBenefitPointsBinding(Object _bindingComponent, View _root,
         LinearLayout container) {
        super(0, _root, _bindingComponent);
        this.container = container;
    }
}
