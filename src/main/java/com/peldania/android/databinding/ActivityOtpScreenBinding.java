/*
 * Declares the OTP layout's data-binding fields and its static factories for
 * R.layout.activity_otp_screen. The constructor takes eight views and stores five of them again
 * under a second name; for example, editTextOTP is also otpInput. signIn, linearLayout2 and
 * mobileText have one name each. Factories without a component use DataBindingUtil's default one
 * and let ViewDataBinding build the concrete binding.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityOtpScreenBinding extends ViewDataBinding {
    public final TextView change;
    public final EditText editTextOTP;
    public final RelativeLayout linearLayout2;
    public final TextView signIn;
    public final TextView txtResendOTP;
    /**
     * txtSignIN and txtSignIn differ only in letter case and are separate parameters. signInText
     * follows the first and signInTitle the second.
     */
    public final TextView txtSignIN;
    public final TextView txtSignIn;
  public final EditText otpInput;
  public final TextView changeText;
  public final TextView signInTitle;
  public final TextView signInText;
  public final TextView resendText;
  public final TextView mobileText;


    public ActivityOtpScreenBinding(Object o, View view, TextView change, EditText editTextOTP,
                                    RelativeLayout linearLayout2, TextView signIn, TextView txtResendOTP, TextView txtSignIN, TextView txtSignIn, TextView mobileText) {
        // 0 observable fields are tracked by this binding.
        super(o, view, 0);
        this.change = change;
        this.editTextOTP = editTextOTP;
        this.linearLayout2 = linearLayout2;
        this.signIn = signIn;
        this.txtResendOTP = txtResendOTP;
        this.txtSignIN = txtSignIN;
        this.txtSignIn = txtSignIn;
    this.mobileText = mobileText;
    this.otpInput = editTextOTP;
    this.changeText = change;
    this.signInTitle = txtSignIn;
    this.signInText = txtSignIN;
    this.resendText = txtResendOTP;
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes through, so true with a non-null root attaches the new view to it.
    return ViewDataBinding.<ActivityOtpScreenBinding>inflateInternal(inflater, R.layout.activity_otp_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns the view unattached.
    return ViewDataBinding.<ActivityOtpScreenBinding>inflateInternal(inflater, R.layout.activity_otp_screen, null, false, component);
  }

  public static ActivityOtpScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOtpScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this abstract type. The one-argument overload supplies the default component.
    return (ActivityOtpScreenBinding) bind(component, view, R.layout.activity_otp_screen);
  }
}
