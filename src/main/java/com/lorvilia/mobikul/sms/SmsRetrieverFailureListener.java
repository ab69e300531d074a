/*
 * Failure callback for starting the SMS Retriever: it stores the screen's listener on the helper
 * and logs a warning with the exception. It registers no receiver, so the code has to be typed
 * into the field.
 */
package com.lorvilia.mobikul.sms;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorvilia.mobikul.constants.ApiConstants;

/**
 * The SMS Retriever could not start (e.g. no Play services): the customer types the code.
 */
public class SmsRetrieverFailureListener implements OnFailureListener {

    private final SmsBroadcastHelper helper;
    private final SmsBroadcastHelper.OtpReceiveListener listener;

    public SmsRetrieverFailureListener(SmsBroadcastHelper helper, SmsBroadcastHelper.OtpReceiveListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Stored exactly as on success, so the helper holds the screen either way.
        helper.listener = listener;
        Log.w(ApiConstants.LOG_TAG, "SMS Retriever did not start; the code must be typed", e);
    }
}
