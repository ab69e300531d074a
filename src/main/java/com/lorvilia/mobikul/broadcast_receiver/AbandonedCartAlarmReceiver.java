/*
 * Starts AbandonedCartService through an explicit intent whenever any broadcast arrives; the
 * incoming intent and its extras are ignored.
 */
package com.lorvilia.mobikul.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.services.AbandonedCartService;

public class AbandonedCartAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent1 = new Intent(context, AbandonedCartService.class);
        context.startService(intent1);
    }
}
