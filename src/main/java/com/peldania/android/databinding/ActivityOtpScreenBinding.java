package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOtpScreenBinding extends ViewDataBinding {
    public final TextView change;
    public final EditText editTextOTP;
    public final RelativeLayout linearLayout2;
    public final TextView signIn;
    public final TextView txtResendOTP;
    /**
     * txtSignIN and txtSignIn differ only in case and are two separate fields. Their ids sit at
     * slots 6 and 1 in the subclass map.
     */
    public final TextView txtSignIN;
    public final TextView txtSignIn;

    public ActivityOtpScreenBinding(Object o, View view, TextView change, EditText editTextOTP,
                                    RelativeLayout linearLayout2, TextView signIn, TextView txtResendOTP, TextView txtSignIN, TextView txtSignIn) {
        super(0, view, o);
        this.change = change;
        this.editTextOTP = editTextOTP;
        this.linearLayout2 = linearLayout2;
        this.signIn = signIn;
        this.txtResendOTP = txtResendOTP;
        this.txtSignIN = txtSignIN;
        this.txtSignIn = txtSignIn;
    }

}
