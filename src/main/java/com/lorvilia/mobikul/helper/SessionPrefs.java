package com.lorvilia.mobikul.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.lorvilia.mobikul.broadcast_receiver.AbandonedCartAlarmReceiver;

/**
 * The shop customer's session, kept in SharedPreferences: the store and currency, the signed-in
 * customer (token, name, email, images, roles), the cart (quote id and count), the RMA guest email,
 * and the abandoned-cart reminder that runs while the app is in the background.
 */
public class SessionPrefs {

    public static final String CUSTOMER_PREFERENCE = "customerPreference";
    public static final String RMA_PREFERENCE = "rmaPreference";
    public static final String CONFIGURATION_PREFERENCE = "configurationPreference";

    /** How long the app stays in the background with a full cart before the reminder shows. */
    private static final long ABANDONED_CART_DELAY = AlarmManager.INTERVAL_HOUR;
    private static final int ABANDONED_CART_REQUEST = 34555;

    private static SharedPreferences customer(Context context) {
        return context.getSharedPreferences(CUSTOMER_PREFERENCE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences configuration(Context context) {
        return context.getSharedPreferences(CONFIGURATION_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context, String preferenceName) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
    }

    public static int getStoreId(Context context) {
        return configuration(context).getInt("storeId", 1);
    }

    public static String getCurrencyCode(Context context) {
        return configuration(context).getString("currency", "");
    }

    public static boolean isMobileLoginEnabled(Context context) {
        return configuration(context).getBoolean("isMobileLoginEnable", false);
    }

    /** The customer's token, or "" for a guest. */
    public static String getCustomerToken(Context context) {
        return customer(context).getString("customerToken", "");
    }

    public static boolean isLoggedIn(Context context) {
        return customer(context).getBoolean("isLoggedIn", false);
    }

    public static String getCustomerName(Context context) {
        return customer(context).getString("customerName", "");
    }

    public static String getCustomerEmail(Context context) {
        return customer(context).getString("customerEmail", "");
    }

    public static String getBannerImage(Context context, String defaultValue) {
        return customer(context).getString("bannerImage", defaultValue);
    }

    public static String getProfileImage(Context context, String defaultValue) {
        return customer(context).getString("profileImage", defaultValue);
    }

    public static boolean isAdmin(Context context) {
        return customer(context).getBoolean("isAdmin", false);
    }

    public static boolean isSeller(Context context) {
        return customer(context).getBoolean("isSeller", false);
    }

    public static void setSeller(Context context, boolean seller) {
        customer(context).edit().putBoolean("isSeller", seller).apply();
    }

    public static boolean isSellerPending(Context context) {
        return customer(context).getBoolean("isPending", false);
    }

    public static void setSellerPending(Context context, boolean pending) {
        customer(context).edit().putBoolean("isPending", pending).apply();
    }

    /** The id of the customer's cart (quote); 0 when there is none. */
    public static int getQuoteId(Context context) {
        return customer(context).getInt("quoteId", 0);
    }

    public static void setQuoteId(Context context, int quoteId) {
        customer(context).edit().putInt("quoteId", quoteId).apply();
    }

    public static int getCartCount(Context context, int defaultValue) {
        return customer(context).getInt("cartCount", defaultValue);
    }

    /** The email a guest signed in to the returns (RMA) screens with, or "". */
    public static String getRmaGuestEmail(Context context) {
        return context.getSharedPreferences(RMA_PREFERENCE, Context.MODE_PRIVATE).getString("customerEmail", "");
    }

    private static PendingIntent abandonedCartIntent(Context context) {
        Intent intent = new Intent(context, AbandonedCartAlarmReceiver.class);
        return PendingIntent.getBroadcast(context, ABANDONED_CART_REQUEST, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Schedules the "your cart is waiting" reminder. */
    public static void scheduleAbandonedCartAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ABANDONED_CART_DELAY,
                abandonedCartIntent(context));
    }

    /** Cancels the reminder once the customer is back. */
    public static void cancelAbandonedCartAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(abandonedCartIntent(context));
    }
}
