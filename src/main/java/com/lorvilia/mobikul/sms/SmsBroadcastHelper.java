/*
 * Receives the SMS Retriever broadcast, takes the first 4 to 6 digit number out of the message and
 * writes it into the OtpActivity's otpView, which then shows it in its boxes. The receiver is
 * registered on the application context with the retriever's send permission, so a broadcast
 * reaches it only from a sender holding that permission; SmsRetrieverSuccessListener unregisters
 * it on that same context before registering again.
 */
package com.lorvilia.mobikul.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for the code SMS that the SMS Retriever hands over and fills the code into the screen's
 * OtpTextView.
 */
public class SmsBroadcastHelper {

    /** A screen that takes the code of a received SMS. */
    public interface OtpReceiveListener {
    }

    /**
     * The \b on both sides skips a longer digit run rather than cutting it, e.g. "Code 1234567"
     * gives no match while "Code 482913." yields 482913.
     */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{4,6})\\b");

    public final Activity context;
    /**
     * Starts as the activity, but registration always goes through its application context.
     */
    public Context receiverContext;
    public OtpReceiveListener listener;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            Bundle extras = intent.getExtras();
            // Ignores intents without extras and any other action.
            if (extras == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                return;
            }
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            // Only a SUCCESS status carries a message; any other status code is dropped without
            // notice.
            if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                // Defaults to an empty string so the matcher never gets null; an empty message
                // simply finds no code.
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
                Matcher matcher = CODE.matcher(message);
                // Only the first match is used, and only when the helper was built with an
                // OtpActivity; setOTP then updates the boxes through that view's text watcher.
                if (matcher.find() && context instanceof OtpActivity) {
                    ((OtpActivity) context).otpView.setOTP(matcher.group(1));
                }
            }
        }
    };

    public SmsBroadcastHelper(Activity context) {
        this.context = context;
        this.receiverContext = context;
    }

    public void registerSmsReceiver() {
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 a runtime receiver must declare whether it is exported; it is exported
        // because the broadcast comes from outside the app, and SEND_PERMISSION still guards it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            receiverContext.getApplicationContext().registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            receiverContext.getApplicationContext().registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }
}
