package com.lorvilia.mobikul.sms;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "OK" on the verified dialog: the screen reports success (with the confirmed login) and closes.
 */
public class OtpSuccessClickListener implements SweetAlertDialog.OnSweetClickListener {

    private final OtpActivity activity;

    public OtpSuccessClickListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Intent result = new Intent();
        result.putExtra("userLoginDetails", activity.userLoginDetails);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
