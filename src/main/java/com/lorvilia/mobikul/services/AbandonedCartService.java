/*
 * An IntentService that, for each intent it handles, posts one notification telling the user about
 * their cart and opening CartActivity when tapped. The incoming intent's contents are never read.
 * It builds a tap action, creates the channel on Android O and later, configures a
 * NotificationCompat builder and posts with a fixed id. Any exception along the way is printed and
 * swallowed, so a failure shows no notification and reports nothing to the caller.
 */
package com.lorvilia.mobikul.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.R;

/**
 * Use this service to fire a notification to the user who has items in the cart.
 */
public class AbandonedCartService extends IntentService {

    /**
     * Constructor to call the parent constructor
     */
    public AbandonedCartService() {
        // IntentService uses this name for its worker thread, and onHandleIntent runs on that
        // thread.
        super("AbandonedCartService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            //Intent for the cart activity
            Intent activityIntent = new Intent(this, CartActivity.class);
            // If CartActivity is already in the task, the activities above it are cleared and it
            // is brought forward rather than stacked again.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 and FLAG_ONE_SHOT mean the intent fires only once. Android 12 and
            // later require a mutability flag, which FLAG_IMMUTABLE supplies.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26. Re-creating the "abandonedCart"
            // channel on each intent does not reset an importance the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("abandonedCart", getString(R.string.your_cart), NotificationManager.IMPORTANCE_HIGH));
            }
            // This channel id must match the one created above. Before API 26 it is ignored.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "abandonedCart");

            notificationBuilder.setSmallIcon(R.drawable.ic_app);
            notificationBuilder.setContentTitle(getString(R.string.your_cart));
            notificationBuilder.setContentText(getString(R.string.out_of_stock_checkout));
            notificationBuilder.setLargeIcon(icon);
            notificationBuilder.setAutoCancel(true);
            // Priority only takes effect before API 26. On newer versions the channel's
            // IMPORTANCE_HIGH governs.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setNumber(1);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(getString(R.string.out_of_stock_checkout));
            bigTextStyle.setBigContentTitle(getString(R.string.your_cart));
            notificationBuilder.setStyle(bigTextStyle);

            // A fixed id of 34555 makes each new cart notification replace the previous one
            // instead of stacking.
            notificationManager.notify(34555, notificationBuilder.build());
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
