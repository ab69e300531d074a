/*
 * Exercises the payment SDK against PaymentServer, a local HTTP server whose address reaches the
 * SDK through the valdano.sdk.host system property. A bare ComponentActivity plays the package
 * screen. init and startCheckoutPage start the SDK's checkout activity, which posts a payment to
 * the server and loads the pay page in its WebView. The test then answers through the page's
 * JavaScript bridge with a user cancel and checks the canceled result.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.bridge.NativeBridge;
import com.google.gson.JsonObject;
import com.peldania.android.AppHost;
import com.valdano.intent.sdk.R;
import com.valdano.intent.sdk.api.PhonePeKt;
import com.valdano.intent.sdk.api.models.PhonePeEnvironment;
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.payment.PaymentServer;

/** The payment SDK as the package screen uses it: init and startCheckoutPage open the web checkout from the pay server. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

    @Before
    public void server() throws Exception {
        // start(0) lets the server take a free port and returns it, so the host URL uses the port
        // the server really got.
        System.setProperty("valdano.sdk.host", "http://127.0.0.1:" + PaymentServer.start(0));
        AppHost.online();
    }

    @After
    public void stop() {
        PaymentServer.stop();
        // Clearing the property keeps a later test's SDK from reaching the stopped server.
        System.clearProperty("valdano.sdk.host");
    }

    @Test
    public void checkoutOpensThePayPageAndACancelReturnsCanceled() throws Exception {
        ComponentActivity app = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // startCheckoutPage needs a launcher registered on the activity's registry, so one is
        // registered here.
        ActivityResultLauncher<Intent> launcher = app.getActivityResultRegistry()
                .register("checkout", new ActivityResultContracts.StartActivityForResult(), result -> { }); // the result is read from the checkout below

        assertTrue(PhonePeKt.init(app, "MERCHANT-STUB", "user 7", PhonePeEnvironment.SANDBOX, true, null));
        PhonePeKt.startCheckoutPage(app, "tok-123", "ORDER-1", launcher);

        Activity checkout = AppHost.follow();
        assertTrue(checkout instanceof B2bPgActivity);
        assertNotNull(checkout.getIntent().getSerializableExtra("request"));
        assertNotNull(checkout.getIntent().getParcelableExtra("data_factory"));

        // The payment reaches the server asynchronously, so the test waits until exactly one has
        // arrived.
        assertTrue(AppHost.waitUntil(() -> PaymentServer.payments().size() == 1, 10000));
        JsonObject payment = PaymentServer.payments().get(0);
        assertEquals("tok-123", payment.get("orderToken").getAsString());
        assertEquals("MERCHANT-STUB", payment.get("merchantId").getAsString());
        assertEquals("PAY_PAGE", payment.get("paymentModeType").getAsString());

        // The expected URL is built from the id the server gave the payment; for example, id 5
        // gives /pay/5?merchantId=MERCHANT-STUB.
        String page = "https://checkout.payments.example/pay/" + payment.get("id").getAsString() + "?merchantId=MERCHANT-STUB";
        assertTrue(AppHost.waitUntil(() -> {
            WebView web = checkout.findViewById(R.id.webView);
            return web != null && page.equals(shadowOf(web).getLastLoadedUrl());
        }, 10000));

        WebView web = checkout.findViewById(R.id.webView);
        NativeBridge bridge = (NativeBridge) shadowOf(web).getJavascriptInterface("NativeSDK");
        // Calls the bridge the way the page's script does when the user cancels. A USER_CANCEL
        // status must finish checkout with RESULT_CANCELED and put the result under
        // key_txn_result.
        bridge.onTransactionComplete("{\"statusCode\":\"USER_CANCEL\"}");
        assertTrue(AppHost.waitUntil(checkout::isFinishing, 10000));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
        assertTrue(shadowOf(checkout).getResultIntent().hasExtra("key_txn_result"));
    }
}
