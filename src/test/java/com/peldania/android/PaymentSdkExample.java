package com.peldania.android;

import androidx.activity.ComponentActivity;
import com.valdano.intent.sdk.api.PhonePeKt;
import com.valdano.intent.sdk.api.models.PhonePeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.payment.PaymentServer;

/**
 * The payment SDK as a merchant app uses it: inits it against the stand-in payment server (as the app's package screen
 * does, with the merchant id and environment of the seed's payment settings) and prints the answer of each public call
 * that the app itself never makes. Run: mvn -B test -Dtest=PaymentSdkExample (left out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSdkExample {

    @Test
    public void calls() throws Exception {
        System.setProperty("valdano.sdk.host", "http://127.0.0.1:" + PaymentServer.start(0));
        AppHost.online();
        ComponentActivity app = Robolectric.buildActivity(ComponentActivity.class).setup().get(); // the merchant app's screen
        System.out.println("init: " + PhonePeKt.init(app, "MERCHANT-STUB", "1", PhonePeEnvironment.SANDBOX, true, null));
        System.out.println("merchant config from the server: " + AppHost.waitUntil(() -> app.getSharedPreferences("valdano_sdk_config", 0).contains("event_batching_delay_ms"), 10000));
        System.out.println("getSDKVersion: " + PhonePeKt.getSDKVersion());
        System.out.println("getUpiApps: " + PhonePeKt.getUpiApps());
        System.out.println("isPhonePeAppInstalled: " + PhonePeKt.isPhonePeAppInstalled(false) + ", strict: " + PhonePeKt.isPhonePeAppInstalled(true));
        System.out.println("isPayTMAppInstalled: " + PhonePeKt.isPayTMAppInstalled(false) + ", strict: " + PhonePeKt.isPayTMAppInstalled(true));
        System.out.println("isGooglePayAppInstalled: " + PhonePeKt.isGooglePayAppInstalled(false) + ", strict: " + PhonePeKt.isGooglePayAppInstalled(true));
        System.out.println("getPhonePeAppVersionCode: " + PhonePeKt.getPhonePeAppVersionCode());
        PhonePeKt.isUPIAccountRegistered(registered -> System.out.println("isUPIAccountRegistered: " + registered));
        PhonePeKt.validateUser("9876543210", status -> System.out.println("validateUser(9876543210): " + status));
        PaymentServer.stop();
    }
}
