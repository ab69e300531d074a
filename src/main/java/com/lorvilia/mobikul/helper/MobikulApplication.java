/*
 * Application class that starts Firebase, sets a process-wide cookie manager and watches the whole
 * process move between foreground and background. When the app goes to the background with a
 * non-zero cart count, an abandoned-cart alarm is scheduled through SessionPrefs; coming back to
 * the foreground cancels it. It also builds session and account-form handlers, and it exposes init
 * hooks and activity-class lookups, most of them empty or returning null here.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.controller.AccountFormHandler;
import com.lorvilia.mobikul.controller.SessionHandler;
import com.lorvilia.mobikul.fragment.AccountFormListener;
import com.lorvilia.mobikul.fragment.SessionListener;
import com.lorvilia.mobikul.listener.AppListener;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;

public class MobikulApplication extends MultiDexApplication implements LifecycleObserver {
    /**
     * Null until onCreate creates it empty; nothing in this class adds to it.
     */
    public List<AppListener> listeners;

    public SessionHandler createSessionHandler(Context context, SessionListener listener) {
        return new SessionHandler(context, listener);
    }

    public AccountFormHandler createAccountFormHandler(Context context, int actionType, AccountFormListener listener, CreateAccountFormData formData) {
        return new AccountFormHandler(context, actionType, listener, formData);
    }

    @Override
    public void attachBaseContext(Context base) {
        // enable multi-dex support
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP once no activity of the process is in the started state,
     * not for each single activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // The default of 0 means a cart count that was never stored counts as empty, and no alarm
        // is set.
        if (!(SessionPrefs.getCartCount(this, 0) == 0)) {
            SessionPrefs.scheduleAbandonedCartAlarm(this);
        }
    }

    /**
     * ON_START cancels any pending alarm, so no cart reminder fires while the user is in the app.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        SessionPrefs.cancelAbandonedCartAlarm(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase (the push token that a guest's order and the token service ask for) starts with the app, also where the
        // manifest's FirebaseInitProvider has not run; where it has, this returns the app it made.
        FirebaseApp.initializeApp(this);
        // Lets AppCompat views use vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // CookieManager keeps cookies in memory for the process's java.net connections, so they
        // are lost when the process ends.
        CookieHandler.setDefault(new CookieManager());
        // process life cycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        listeners = new ArrayList<>();
    }

    /**
     * These init hooks have empty bodies, and onCreate calls none of them.
     */
    public void onInitLogging(Context context) {

    }


    public void onInitCache(Context context) {

    }

    public void onInitSession(Context context) {

    }

    public void onInitTheme(Context context) {

    }

    public void onInitRouter(Context context) {

    }

    public void onInitLocale(Context context) {


    }

    public void onInitDatabase(Context context) {

    }

    public void onInitCrashReporting(Context context) {

    }

    public void onInitPushService(Context context) {

    }

    public void onInitImageLoader(Context context) {

    }

    public void onInitAnalytics(Context context) {

    }

    /**
     * Returns null here, so callers receive no fragment from this class.
     */
    public Fragment createFragment(int tabPos, int id) {
        return null;
    }

    /**
     * Only the home and product lookups name an activity here; the others return null, so callers
     * that start them must handle null.
     */
    public Class getHomeActivityClass() {
        return HomeActivity.class;
    }

    public Class getProductActivityClass() {
        return CatalogProductActivity.class;
    }

    public Class getAccountActivityClass() {
        return null;
    }

    public Class getWishlistActivityClass() {
        return null;
    }

    public Class getOrderActivityClass() {
        return null;
    }

    public Class getCartActivityClass() {
        return null;
    }

    public Class getSearchActivityClass() {
        return null;
    }


    public Class getCheckoutActivityClass() {
        return null;
    }
}
