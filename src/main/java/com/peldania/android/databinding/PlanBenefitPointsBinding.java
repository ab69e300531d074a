/*
 * Abstract data-binding type for the plan benefit points layout that exposes one LinearLayout,
 * container. Every static entry point resolves through ViewDataBinding with
 * R.layout.plan_benefit_points, which builds the concrete binding for that layout. Overloads
 * lacking a component pass DataBindingUtil's default.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class PlanBenefitPointsBinding extends ViewDataBinding {

    public final LinearLayout container;

    public PlanBenefitPointsBinding(Object _bindingComponent, View _root,
         LinearLayout container) {
        // Declares zero observable local fields to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.container = container;
  }

  @NonNull
  public static PlanBenefitPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, but the binding is still what comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanBenefitPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanBenefitPointsBinding>inflateInternal(inflater, R.layout.plan_benefit_points, root, attachToRoot, component);
  }

  @NonNull
  public static PlanBenefitPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanBenefitPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given container layout params.
    return ViewDataBinding.<PlanBenefitPointsBinding>inflateInternal(inflater, R.layout.plan_benefit_points, null, false, component);
  }

  public static PlanBenefitPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlanBenefitPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which concrete binding to create for view.
    return (PlanBenefitPointsBinding) bind(component, view, R.layout.plan_benefit_points);
  }
}
