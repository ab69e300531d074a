package com.lorvilia.mobikul.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import com.lorvilia.mobikul.activity.CartActivity;

import app.mobile.core.DrawableResources;
import app.mobile.core.MipmapResources;
import app.mobile.core.StringResources;

import f.g.e.h_2;
import f.g.e.i_2;

/**
 * Use this service to fire a notification to the user who has items in the cart.
 */
public class AbandonedCartService extends IntentService {

    /**
     * Constructor to call the parent constructor
     */
    public AbandonedCartService() {
        super("AbandonedCartService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            //Intent for the cart activity
            Intent activityIntent = new Intent(this, CartActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_ONE_SHOT);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), MipmapResources.ic_launcher);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            i_2 notificationBuilder = new i_2(this, "abandonedCart");

            notificationBuilder.t.icon = DrawableResources.ic_app;
            notificationBuilder.e(getString(StringResources.your_cart));
            notificationBuilder.d(getString(StringResources.out_of_stock_checkout));
            notificationBuilder.f(icon);
            notificationBuilder.c(true);
            notificationBuilder.n = 1;
            notificationBuilder.g(defaultSoundUri);
            notificationBuilder.f_4 = pendingIntent;
            notificationBuilder.h = 1;
            h_2 bigTextStyle = new h_2();
            bigTextStyle.b(getString(StringResources.out_of_stock_checkout));
            bigTextStyle.b = i_2.b(getString(StringResources.your_cart));
            notificationBuilder.h(bigTextStyle);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(34555, notificationBuilder.a());
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
