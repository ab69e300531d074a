package com.lorvilia.mobikul.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvilia.mobikul.connection.ApiInterface;

import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.listener.TokenUploadObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Action to be performed when Token for the App Instance is refreshed or generated new.
 */
public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

    /**
     * Uploads the current token to the server.
     */
    public static void sendTokenToServer(FCMInstanceIDListenerService fcmInstanceIDListenerService) {
        FirebaseInstanceId.getInstance().getToken();
        String token = FirebaseInstanceId.getInstance().getToken();
        String deviceId = SessionPrefs.getCustomerToken(fcmInstanceIDListenerService);
        TokenUploadObserver tokenUploadObserver = new TokenUploadObserver(fcmInstanceIDListenerService, fcmInstanceIDListenerService);
        // The two log flags come from ApiConstants. The platform is always
        // sent as "android".
        ApiClient.getClient().create(ApiInterface.class).uploadTokenData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, token, deviceId, "android")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tokenUploadObserver);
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
