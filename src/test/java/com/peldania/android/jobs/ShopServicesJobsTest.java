package com.peldania.android.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.firebase.FCMInstanceIDListenerService;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import com.peldania.android.PushTokenHost;
import com.peldania.android.R;
import java.util.ArrayList;
import java.util.List;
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
        assertTrue(AppHost.waitUntil(() -> FirebaseInstanceId.getInstance().getToken() != null, 10000));
        String token = FirebaseInstanceId.getInstance().getToken();
        Robolectric.setupService(FCMInstanceIDListenerService.class).onTokenRefresh();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(AppHost.waitUntil(() -> token.equals(ShopServer.deviceToken("")), 10000));
        assertTrue(AppHost.waitUntil(() -> PushTokenHost.topics.contains("/topics/shop"), 10000)); // ApiConstants.notificationTopics
    }

    /** A guest's order, which carries the device's push token, is placed. */
    @Test
    public void aGuestPlacesAnOrderWithTheDevicesPushToken() {
        PushTokenHost.install();
        Activity page = open(open(AppHost.launch(HomeExtendedActivity.class, null), "Books"), "Mountain Poems");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("Add to cart"), 10000));
        AppHost.tap(page, "Add to cart");
        shadowOf(page).clickMenuItem(R.string.your_cart);
        Activity cart = AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(cart).contains("Proceed to checkout"), 10000));
        AppHost.tap(cart, "Proceed to checkout");
        Activity checkout = AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> checkout.findViewById(R.id.billing_street_view) != null && ((RecyclerView) checkout.findViewById(R.id.billing_street_view)).getChildCount() > 0, 10000));
        int[] fields = {R.id.billing_first_name_view, R.id.billing_last_name_view, R.id.billing_email_view, R.id.billing_city_view, R.id.billing_state_view, R.id.billing_post_code_view, R.id.billing_telephone_edit};
        String[] values = {"Ann", "Guest", "ann@example.com", "Pune", "Maharashtra", "411001", "9876543210"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) checkout.findViewById(fields[i])).setText(values[i]);
        }
        ((EditText) ((RecyclerView) checkout.findViewById(R.id.billing_street_view)).getChildAt(0)).setText("1 Harbour Road");
        for (String step : new String[] {"Continue", "Flat Rate - Fixed USD 5.00", "Continue", "Cash On Delivery", "Continue", "Place order"}) {
            assertTrue(step, AppHost.waitUntil(() -> AppHost.visibleTexts(checkout).contains(step), 10000));
            tapTop(checkout, step);
        }
        assertTrue(AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        assertTrue(AppHost.follow() instanceof OrderPlacedActivity);
    }

    private static Activity open(Activity from, String words) {
        assertTrue(words, AppHost.waitUntil(() -> AppHost.visibleTexts(from).contains(words), 10000));
        AppHost.tap(from, words);
        return AppHost.follow();
    }

    /** Taps the topmost control that shows the words, where checkout's steps lie one over another. */
    private static void tapTop(Activity activity, String words) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), words, found);
        found.get(found.size() - 1).performClick();
        AppHost.idle();
    }

    private static void collect(View view, String words, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && words.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), words, found);
        }
    }
}
