package com.lorvilia.mobikul.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvilia.mobikul.connection.ApiInterface;

import h.h.b.a.e.v.d_2;
import app.main.core.helper.ApiClient;
import app.main.core.constants.ApiConstants;
import app.main.core.observer.TokenUploadObserver;

/**
 * Action to be performed when Token for the App Instance is refreshed or generated new.
 */
public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

    /**
     * Uploads the current token to the server.
     */
    public static void sendTokenToServer(FCMInstanceIDListenerService fcmInstanceIDListenerService) {
        String customerName = ApiConstants.customerName;
        FirebaseInstanceId.getInstance().getToken();
        String token = FirebaseInstanceId.getInstance().getToken();
        String deviceId = d_2.j(fcmInstanceIDListenerService);
        TokenUploadObserver tokenUploadObserver = new TokenUploadObserver(fcmInstanceIDListenerService, fcmInstanceIDListenerService);
        // Customer id and email are read from ApiConstants when this runs. The platform is always
        // sent as "android".
        ApiClient.getClient().create(ApiInterface.class).uploadTokenData(ApiConstants.customerId, ApiConstants.customerEmail, token, deviceId, "android")
                .subscribeOn(j.c.d0.a.b_3).observeOn(j.c.x.a.a.a()).subscribe(tokenUploadObserver);
    }

    /**
     * Called by the system when a new token is generated for the APP instance.
     * Uploads the token and subscribes to the topics after a short delay.
     */
    @Override
    public void onTokenRefresh() {
        // Upload and topic subscription run 10 seconds later on the main thread, not inside
        // onTokenRefresh itself.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTokenToServer(FCMInstanceIDListenerService.this);
                subscribeTopics();
            }
        }, 10000);
    }

    /**
     * Subscribe for receiving push notifications.
     */
    private void subscribeTopics() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Every configured topic is subscribed again on each token refresh.
        for (String topic : ApiConstants.notificationTopics) {
            messaging.subscribeToTopic(topic);
        }
    }
}
