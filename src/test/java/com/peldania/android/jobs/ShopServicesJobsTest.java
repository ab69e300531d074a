package com.peldania.android.jobs;

import static org.junit.Assert.assertTrue;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.firebase.FCMInstanceIDListenerService;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import com.peldania.android.PushTokenHost;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.shop.ShopServer;

/** The shop app's services (M19): the push token that Firebase hands the app reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, shadows = PushTokenHost.class)
public class ShopServicesJobsTest {

    // ApiConstants.BASE_URL is read once, when the class loads: the server's address must be set before that.
    static {
        if (System.getProperty("lorvilia.shop.url") == null) {
            try {
                ShopServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("lorvilia.shop.url", ShopServer.baseUrl());
        }
    }

    @Test
    public void aRefreshedPushTokenIsRegisteredWithTheServer() {
        PushTokenHost.install();
        assertTrue(AppHost.waitUntil(() -> FirebaseInstanceId.getInstance().getToken() != null, 10000));
        String token = FirebaseInstanceId.getInstance().getToken();
        Robolectric.setupService(FCMInstanceIDListenerService.class).onTokenRefresh();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(AppHost.waitUntil(() -> token.equals(ShopServer.deviceToken("")), 10000));
    }
}
