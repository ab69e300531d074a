package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout otp_text_view, written by hand: its views by id.
 */
public class OtpTextViewBinding extends ShopBinding {

    public final LinearLayout otpBoxes;
    public final EditText otpInput;

    public OtpTextViewBinding(View root) {
        super(root);
        otpBoxes = view(R.id.otp_boxes);
        otpInput = view(R.id.otp_input);
    }

    @Override
    protected void bind() {
    }
}
