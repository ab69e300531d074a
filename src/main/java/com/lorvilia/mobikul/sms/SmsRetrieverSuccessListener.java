package com.lorvilia.mobikul.sms;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The SMS Retriever is waiting for the code SMS: make sure its broadcast is heard.
 */
public class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {

    private final SmsBroadcastHelper helper;
    private final SmsBroadcastHelper.OtpReceiveListener listener;

    public SmsRetrieverSuccessListener(SmsBroadcastHelper helper, SmsBroadcastHelper.OtpReceiveListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Void unused) {
        helper.listener = listener;
        try {
            helper.receiverContext.getApplicationContext().unregisterReceiver(helper.receiver);
        } catch (IllegalArgumentException e) {
            // Not registered yet.
        }
        helper.registerSmsReceiver();
    }
}
