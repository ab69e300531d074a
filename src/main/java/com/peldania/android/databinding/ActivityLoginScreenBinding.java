/*
 * Declares the login layout's data-binding fields and its static factories for
 * R.layout.activity_login_screen. The constructor takes ten views: five are stored under two field
 * names, termsText and skipText get one each, and linearLayout3, login_button and mainLayout keep
 * a single name. Factories without a component use DataBindingUtil's default one and let
 * ViewDataBinding build the concrete binding.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityLoginScreenBinding extends ViewDataBinding {
    public final TextInputEditText editTextPhoneEmail;
    public final RelativeLayout linearLayout3;
    /**
     * Typed LinearLayout and stored under this name only.
     */
    public final LinearLayout login_button;
    public final LinearLayout mainLayout;
    public final TextView sign_email;
    public final TextView sign_in_button;
    public final TextView txTerms;
    public final TextView txtPrivacy;
  public final TextInputEditText phoneEmailInput;
  public final TextView signInButton;
  public final TextView signEmailButton;
  public final TextView termsText;
  public final TextView privacyText;
  public final TextView skipText;
  public final TextView continueText;


    public ActivityLoginScreenBinding(Object o, View view, TextInputEditText editTextPhoneEmail, RelativeLayout linearLayout3, LinearLayout login_button, LinearLayout mainLayout, TextView sign_email, TextView sign_in_button, TextView txTerms, TextView txtPrivacy, TextView skipText, TextView continueText) {
        // 0 observable fields are tracked by this binding.
        super(o, view, 0);
        this.editTextPhoneEmail = editTextPhoneEmail;
        this.linearLayout3 = linearLayout3;
        this.login_button = login_button;
        this.mainLayout = mainLayout;
        this.sign_email = sign_email;
        this.sign_in_button = sign_in_button;
        this.txTerms = txTerms;
        this.txtPrivacy = txtPrivacy;
    // skipText has only this one field; no other name refers to it.
    this.skipText = skipText;
    // LoginScreen's names, each joined to the view that shows what its code does: termsText sends the number
    // ("Continue"), continueText opens the terms, signInButton the e-mail sign-up, signEmailButton Google sign-in.
    this.continueText = txTerms;
    this.phoneEmailInput = editTextPhoneEmail;
    this.signInButton = sign_email;
    this.signEmailButton = sign_in_button;
    this.termsText = continueText;
    // privacyText and txtPrivacy are the same TextView.
    this.privacyText = txtPrivacy;
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the new view to that root.
    return ViewDataBinding.<ActivityLoginScreenBinding>inflateInternal(inflater, R.layout.activity_login_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns the view unattached.
    return ViewDataBinding.<ActivityLoginScreenBinding>inflateInternal(inflater, R.layout.activity_login_screen, null, false, component);
  }

  public static ActivityLoginScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this abstract type. The one-argument overload supplies the default component.
    return (ActivityLoginScreenBinding) bind(component, view, R.layout.activity_login_screen);
  }
}
