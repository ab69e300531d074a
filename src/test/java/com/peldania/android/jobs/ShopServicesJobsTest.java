/*
 * Drives the marketplace app under Robolectric, with PushTokenHost as a shadow, to check two
 * push-token paths end to end. In the first, a token refresh in the Firebase listener service must
 * reach the shop server, along with a subscription to the shop topic. In the second, a guest
 * checkout, done by tapping through screens by their visible labels, must leave the same token
 * stored with the placed order. Both tests install PushTokenHost and wait up to ten seconds for
 * Firebase to report a token, because every later comparison is made against that token.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.firebase.FCMInstanceIDListenerService;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import com.peldania.android.PushTokenHost;
import com.peldania.android.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.shop.ShopServer;

/** The shop app's services (M19): the push token that Firebase hands the app reaches the server, and a guest's order carries it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, shadows = PushTokenHost.class)
public class ShopServicesJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    @Test
    public void aRefreshedPushTokenIsRegisteredWithTheServer() {
        PushTokenHost.install();
        // The wait ends once getToken is non-null or ten seconds pass; the token captured next is
        // the value the server must later report.
        assertTrue(AppHost.waitUntil(() -> FirebaseInstanceId.getInstance().getToken() != null, 10000));
        String token = FirebaseInstanceId.getInstance().getToken();
        // onTokenRefresh is called directly on a service built through Robolectric, rather than
        // waiting for Firebase to deliver the callback.
        Robolectric.setupService(FCMInstanceIDListenerService.class).onTokenRefresh();
        // Advances the main looper ten seconds and runs the tasks due in that time, so work posted
        // to the main thread during the refresh has run before the server is polled.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(AppHost.waitUntil(() -> token.equals(ShopServer.deviceToken("")), 10000));
        assertTrue(AppHost.waitUntil(() -> PushTokenHost.topics.contains("/topics/shop"), 10000)); // ApiConstants.notificationTopics
    }

    /** A guest's order, which carries the device's push token, is placed; the server keeps the token with the order. */
    @Test
    public void aGuestPlacesAnOrderWithTheDevicesPushToken() {
        PushTokenHost.install();
        assertTrue(AppHost.waitUntil(() -> FirebaseInstanceId.getInstance().getToken() != null, 10000));
        // The open calls are nested, so each step starts from the activity the previous step
        // returned.
        Activity page = AppHost.open(AppHost.open(AppHost.launch(HomeExtendedActivity.class, null), "Books"), "Mountain Poems");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("Add to cart"), 10000));
        AppHost.tap(page, "Add to cart");
        // The cart is reached through the options-menu item with the your_cart string id, not
        // through a visible button.
        shadowOf(page).clickMenuItem(R.string.your_cart);
        Activity cart = AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(cart).contains("Proceed to checkout"), 10000));
        AppHost.tap(cart, "Proceed to checkout");
        Activity checkout = AppHost.follow();
        AppHost.shopGuestAddress(checkout, "ann@example.com", "9876543210");
        // tapTop gets the whole checkout sequence in order: the shipping choice and the payment
        // choice sit between Continue steps, and the sequence ends with Place order.
        AppHost.tapTop(checkout, "Continue", "Flat Rate - Fixed USD 5.00", "Continue", "Cash On Delivery", "Continue", "Place order");
        // peekNextStartedActivity does not remove the intent from Robolectric's queue, so the
        // started activity is still there for follow.
        assertTrue(AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Activity placed = AppHost.follow();
        assertTrue(placed instanceof OrderPlacedActivity);
        SaveOrderResponse order = placed.getIntent().getParcelableExtra("saveOrderResponse");
        // The order's increment id, read from the SaveOrderResponse extra, is the key for asking
        // the server which device token it stored with that order.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), ShopServer.orderDeviceToken(order.getIncrementId()));
    }

}
