/*
 * Abstract data-binding type for the user verification info layout, exposing a container layout,
 * two text views and the included toolbar's binding. Its inflate and bind overloads all go through
 * ViewDataBinding with R.layout.user_verification_info, which creates the concrete binding
 * registered for that layout. Overloads without a component pass DataBindingUtil's default. The
 * fields are final and set once by the constructor from whatever the subclass maps.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class UserVerificationInfoBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView title;

    public final TextView skipText;

    /**
     * May be null, because the subclass passes null when the toolbar slot is empty.
     */
    public final CustomToolBar2Binding toolBarBinding;

    public UserVerificationInfoBinding(Object _bindingComponent, View _root,
                                          LinearLayout container,
                                          TextView title,
                                          TextView skipText,
                                          CustomToolBar2Binding toolBarBinding) {
        // The 0 declares no observable local fields.
        super(_bindingComponent, _root, 0);

        this.container = container;
        this.title = title;
        this.skipText = skipText;
        this.toolBarBinding = toolBarBinding;
  }

  @NonNull
  public static UserVerificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated view to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserVerificationInfoBinding>inflateInternal(inflater, R.layout.user_verification_info, root, attachToRoot, component);
  }

  @NonNull
  public static UserVerificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is not attached and has no container layout params.
    return ViewDataBinding.<UserVerificationInfoBinding>inflateInternal(inflater, R.layout.user_verification_info, null, false, component);
  }

  public static UserVerificationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserVerificationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for view.
    return (UserVerificationInfoBinding) bind(component, view, R.layout.user_verification_info);
  }
}
