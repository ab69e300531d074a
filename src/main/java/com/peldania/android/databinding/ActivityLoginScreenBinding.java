package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityLoginScreenBinding extends ViewDataBinding {
    public final TextInputEditText editTextPhoneEmail;
    /**
     * Typed as RelativeLayout, unlike login_button and mainLayout, which are LinearLayouts.
     */
    public final RelativeLayout linearLayout3;
    public final LinearLayout login_button;
    public final LinearLayout mainLayout;
    public final TextView sign_email;
    public final TextView sign_in_button;
    public final TextView txTerms;
    public final TextView txtPrivacy;

    /**
     * Arguments are positional and several share a type. Callers must keep this order, as the
     * subclass does.
     */
    public ActivityLoginScreenBinding(Object o, View view, TextInputEditText editTextPhoneEmail, RelativeLayout linearLayout3, LinearLayout login_button, LinearLayout mainLayout, TextView sign_email, TextView sign_in_button, TextView txTerms, TextView txtPrivacy) {
        super(0, view, o);
        this.editTextPhoneEmail = editTextPhoneEmail;
        this.linearLayout3 = linearLayout3;
        this.login_button = login_button;
        this.mainLayout = mainLayout;
        this.sign_email = sign_email;
        this.sign_in_button = sign_in_button;
        this.txTerms = txTerms;
        this.txtPrivacy = txtPrivacy;
    }

}
