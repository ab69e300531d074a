package com.lorvilia.mobikul.sms;

import android.app.Activity;

/**
 * Holds the screen that checks a one-time code, for the observers of the code requests.
 */
public class OtpPresenter {

    /** A screen that checks a one-time code. */
    public interface Callback {
    }

    public final Activity activity;
    public final Callback callback;

    public OtpPresenter(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
