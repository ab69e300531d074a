/*
 * Holds the sign-in form's username and password inputs, the forgot-password text and the sign-in
 * button, each found by id in the constructor. bind() is empty, so the inputs are read and clicks
 * handled through the public fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvilia.mobikul.R;

/**
 * Binding of layout fragment_sign_in, written by hand: its views by id.
 */
public class FragmentSignInBinding extends ShopBinding {

    public final EditText usernameInput;
    public final EditText passwordInput;
    public final TextView forgotPassword;
    public final Button signInButton;

    public FragmentSignInBinding(View root) {
        super(root);
        usernameInput = view(R.id.usernameInput);
        passwordInput = view(R.id.passwordInput);
        forgotPassword = view(R.id.forgotPassword);
        signInButton = view(R.id.signInButton);
    }

    @Override
    protected void bind() {
    }
}
