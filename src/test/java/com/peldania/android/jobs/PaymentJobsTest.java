/*
 * Robolectric tests drive buying a package in the app and the payment SDK's own calls, each
 * against a local app server and a local pay server. Before each test the app server starts, the
 * pay server starts, and its address goes into the system property that the SDK and the page calls
 * read. After each test the static state that some tests change is reset. Purchase tests sign in,
 * open the package screen, pick Seller pro and pay, then follow the checkout or the PlayBilling
 * flag and confirm the result in the server's transaction list. SDK tests instead use a bare
 * activity as the merchant app and check the event store, checkout results and installed-app
 * queries.
 */
package com.peldania.android.jobs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;
import app.EventSyncManager;
import app.SyncEventsCoroutineKt;
import app.bridge.NativeBridge;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldania.android.AppHost;
import com.peldania.android.MarketplaceDevice;
import com.peldania.android.PlayBilling;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.ui.profile.PackageListActivity;
import com.valdano.intent.sdk.R;
import com.valdano.intent.sdk.api.PhonePeKt;
import com.valdano.intent.sdk.api.UPIApplicationInfo;
import com.valdano.intent.sdk.api.models.PhonePeEnvironment;
import com.valdano.intent.sdk.api.models.transaction.TransactionRequest;
import com.valdano.intent.sdk.api.models.transaction.paymentMode.UpiIntentPaymentMode;
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import stubs.marketplace.MarketplaceServer;
import stubs.payment.PaymentServer;

/** P39 buying a package (through the payment gateway's checkout or Play Billing), S1 the SDK's init, S2 its checkout, S3 its other calls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp", shadows = PlayBilling.Builder.class)
public class PaymentJobsTest {

    @Before
    public void servers() throws Exception {
        AppHost.startServer();
        System.setProperty("valdano.sdk.host", "http://127.0.0.1:" + PaymentServer.start(0));
        AppHost.online();
    }

    @After
    public void stop() {
        // These statics outlive a test. Without the reset, a paid PlayBilling flag or payment
        // method type 1 from a Play test would carry into the gateway tests that follow.
        PlayBilling.paid = false;
        // Type 2 is the value the gateway tests run with, since they never set one. Only the Play
        // tests switch to 1.
        MarketplaceServer.paymentMethodType(2);
        PaymentServer.stop();
        System.clearProperty("valdano.sdk.host");
    }

    /**
     * Returns the body of the answer parsed as a JSON object. The Authorization header is sent
     * only when a token is given. Content type and body are sent only when a body is given.
     * getInputStream throws for an HTTP error status, so an error answer ends the test with an
     * exception rather than a JSON value.
     */
    private static JsonObject call(String url, String method, String token, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            // Output must be enabled before getOutputStream, or the connection refuses to give a
            // stream for the body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            c.getOutputStream().write(body.getBytes(UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
    }

    /** Signs a new user in through the server's OTP flow and keeps it as OtpScreen does; returns its token. */
    private static String signIn() throws Exception {
        // Brings any nanoTime, even a negative one, into the range 0 to 999,999,999, so each test
        // gets a fresh user. For example, 12,345,678,901 gives 345,678,901 and then 1,345,678,901,
        // which reduces back to 345,678,901; the number signed in is "9345678901".
        return MarketplaceDevice.signIn("9" + (System.nanoTime() % 1_000_000_000L + 1_000_000_000L) % 1_000_000_000L);
    }

    /** The packages the user has bought, as the server lists them. */
    private static String bought(String token) throws Exception {
        // Returns the data element as JSON text. Callers check for a bought package with a
        // substring such as "\"package_id\":2".
        return call(System.getProperty("peldania.api.url") + "v1/payment-transactions", "GET", token, null, null).get("data").toString();
    }

    /** Taps the control that shows the words on the dialog shown last. */
    private static void tapOnDialog(String words) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The match may be a text inside a clickable row, so the loop climbs to the first ancestor
        // that has a click listener.
        View view = AppHost.shown(dialog.getWindow().getDecorView(), words);
        assertNotNull("no \"" + words + "\" on the dialog", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted, such as the next dialog, before the caller looks for it.
        AppHost.idle();
    }

    /** The SDK's settings from the pay server's merchant config, once init has synced them (event batches then end within seconds). */
    private static boolean configSynced() {
        // The key is absent until init's sync writes it, so the default 0 makes this false before
        // the sync and true only once the synced value, 1000, is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("valdano_sdk_config", 0).getLong("event_batching_delay_ms", 0) == 1000;
    }

    /** The package screen as the subscription wizard opens it for Cars in Mumbai; the buyer picks Seller pro and pays. */
    private static PackageListActivity pickSellerProAndPay(boolean gateway) {
        PackageListActivity screen = AppHost.launch(PackageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class)
                .putExtra("catId", 6).putExtra("catName", "Cars").putExtra("city", "Mumbai").putExtra("state", "Maharashtra").putExtra("country", "India"));
        // On the gateway path the wait also covers the SDK's config sync, so checkout starts only
        // after init has finished.
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(screen.getWindow().getDecorView(), "View plan") != null && (!gateway || configSynced()), 10000));
        AppHost.tap(screen, "View plan"); // the first group: listing packages
        tapOnDialog("Seller pro");
        tapOnDialog("Pay ₹399");
        return screen;
    }

    /** The checkout that the package screen started, once the pay server has answered its pay call with the pay page. */
    private static B2bPgActivity checkout() {
        // Peeking leaves the started intent in the queue for AppHost.follow, which yields it as
        // the checkout activity.
        assertTrue(AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        B2bPgActivity checkout = (B2bPgActivity) AppHost.follow();
        // A loaded URL on the web view shows that the pay server has answered. The caller takes
        // that URL's path to reach the same page.
        assertTrue(AppHost.waitUntil(() -> {
            WebView web = checkout.findViewById(R.id.webView);
            return web != null && shadowOf(web).getLastLoadedUrl() != null;
        }, 10000));
        return checkout;
    }

    @Test
    public void aPackagePaidOnTheCheckoutPageIsGranted() throws Exception {
        String token = signIn();
        PackageListActivity screen = pickSellerProAndPay(true);
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("Category : Cars", "Location: Mumbai , Maharashtra", "Starter", "Spotlight")));
        ViewPager2 banner = screen.findViewById(com.peldania.android.R.id.viewPagerBanner);
        // Two banner pages must be bound before checkout, showing that the screen's banner request
        // was answered too.
        assertTrue(AppHost.waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() == 2, 10000));
        B2bPgActivity checkout = checkout();
        WebView web = checkout.findViewById(R.id.webView);

        // the buyer pays on the page, whose script hands the page's answer to the SDK's bridge
        JsonObject page = call(System.getProperty("valdano.sdk.host") + URI.create(shadowOf(web).getLastLoadedUrl()).getPath(), "POST", null, "application/json", "{\"action\":\"pay\"}");
        ((NativeBridge) shadowOf(web).getJavascriptInterface("NativeSDK")).onTransactionComplete(page.toString());
        assertTrue(AppHost.waitUntil(checkout::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());

        // Robolectric does not pass an activity's result back to its caller by itself, so the
        // checkout's code and data are delivered to the package screen here.
        shadowOf(screen).receiveResult(checkout.getIntent(), shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        assertTrue(AppHost.waitUntil(screen::isFinishing, 10000));
        assertEquals("Payment completed", ShadowToast.getTextOfLatestToast());
        // A completed purchase leaves the package screen and starts the home screen.
        assertEquals(HomeScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bought(token).contains("\"package_id\":2"));
    }

    @Test
    public void leavingTheCheckoutPageAsksToConfirmAndTheOrderStaysUnpaid() throws Exception {
        String token = signIn();
        PackageListActivity screen = pickSellerProAndPay(true);
        B2bPgActivity checkout = checkout();

        // The first back press only shows the confirmation, and "No" keeps the checkout open. Only
        // the second press, answered "Yes", finishes it with RESULT_CANCELED.
        checkout.onBackPressed();
        AppHost.idle();
        assertNotNull(AppHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Do you want to cancel this payment?"));
        tapOnDialog("No"); // the buyer stays on the page
        assertFalse(checkout.isFinishing());
        checkout.onBackPressed();
        AppHost.idle();
        tapOnDialog("Yes");
        assertTrue(checkout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());

        // A cancelled checkout leaves the package screen open with a toast, and the server lists
        // no package.
        shadowOf(screen).receiveResult(checkout.getIntent(), Activity.RESULT_CANCELED, shadowOf(checkout).getResultIntent());
        assertTrue(AppHost.waitUntil(() -> "Payment is not completed for this order".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(screen.isFinishing());
        assertFalse(bought(token).contains("\"package_id\":2"));
    }

    @Test
    public void playBillingAnswersUnpaidAndThePackageIsNotGranted() throws Exception {
        // With type 1 the package screen pays through PlayBilling, so no checkout starts and
        // pickSellerProAndPay does not wait for the SDK config.
        MarketplaceServer.paymentMethodType(1);
        String token = signIn();
        PackageListActivity screen = pickSellerProAndPay(false);
        // With the paid flag left false, the screen only shows "Please Wait" and stays open.
        assertTrue(AppHost.waitUntil(() -> "Please Wait".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(screen.isFinishing());
        assertFalse(bought(token).contains("\"package_id\":2"));
    }

    @Test
    public void aPaidPlayPurchaseIsPostedAndThePackageGranted() throws Exception {
        MarketplaceServer.paymentMethodType(1);
        PlayBilling.paid = true; // only a test sets the stand-in to paid
        String token = signIn();
        pickSellerProAndPay(false);
        assertTrue(AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment successful") != null, 10000));
        assertTrue(bought(token).contains("\"package_id\":2"));
    }

    private static ComponentActivity merchantApp() {
        // setup() creates, starts and resumes the activity, so its result registry accepts
        // launchers.
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    private static void initSdk(ComponentActivity app) {
        assertTrue(PhonePeKt.init(app, "MERCHANT-STUB", "flow", PhonePeEnvironment.SANDBOX, false, null));
        assertTrue(AppHost.waitUntil(PaymentJobsTest::configSynced, 10000));
    }

    private static ActivityResultLauncher<Intent> launcher(ComponentActivity app) {
        // Results are ignored here. The tests read the checkout's result code and data from its
        // shadow instead.
        return app.getActivityResultRegistry().register("pay", new ActivityResultContracts.StartActivityForResult(), result -> { });
    }

    @Test
    public void initSyncsTheMerchantConfigAndARefusedEventBatchIsKeptForTheNextTry() throws Exception {
        ComponentActivity app = merchantApp();
        SharedPreferences queue = app.getSharedPreferences("valdano_sdk_events", 0);
        assertTrue(PhonePeKt.init(app, "MERCHANT-STUB", "flow s1", PhonePeEnvironment.SANDBOX, false, null));
        assertTrue(AppHost.waitUntil(PaymentJobsTest::configSynced, 10000)); // the merchant's config from the server
        // Init's own INIT event is stored under this key in the event preferences.
        assertTrue(queue.getString("1bca992e", "").contains("\"INIT\""));

        // The sync-running flag is static across tests, so a batch loop from an earlier test must
        // end before this one changes the config.
        assertTrue(AppHost.waitUntil(() -> !EventSyncManager.Companion.getSyncRunning(), 10000)); // a batch loop of an earlier test has ended
        SharedPreferences config = app.getSharedPreferences("valdano_sdk_config", 0);
        config.edit().putBoolean("event_batching_enabled", false).commit();
        // Runs one event sync to completion on this thread while batching is off, before the
        // setting is turned back on.
        BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SyncEventsCoroutineKt.syncEvents(c)); // an event sync while the config has batching off
        config.edit().putBoolean("event_batching_enabled", true).commit(); // turned on again, the next sync uploads
        PaymentServer.refuseEvents(true);
        assertTrue(PhonePeKt.init(app, "MERCHANT-STUB", "flow s1", PhonePeEnvironment.SANDBOX, false, "app-1")); // with an app id, init uploads
        // The pay server has refused at least one upload, and the INIT event is still in the
        // store, so a refused batch is kept.
        assertTrue(AppHost.waitUntil(() -> PaymentServer.refused() > 0 && queue.getString("1bca992e", "").contains("\"INIT\""), 10000));
        PaymentServer.refuseEvents(false);
        // Once uploads are accepted, the kept batch goes through. The count of 2 matches the two
        // init calls made with this flow in this test.
        assertTrue(AppHost.waitUntil(() -> PaymentServer.events().stream().filter(e -> e.toString().contains("\"INIT\"") && e.toString().contains("flows1")).count() == 2, 15000));
    }

    @Test
    public void anOverfullEventStoreIsFlushedAtInit() {
        ComponentActivity app = merchantApp();
        SharedPreferences queue = app.getSharedPreferences("valdano_sdk_events", 0);
        // Fills the store with 101 events joined by the store's "@%#" separator before init runs.
        queue.edit().putString("1bca992e", String.join("@%#", Collections.nCopies(101, "{\"eventName\":\"OLD\"}"))).commit();
        assertTrue(PhonePeKt.init(app, "MERCHANT-STUB", "flow", PhonePeEnvironment.SANDBOX, false, null));
        // Init replaces the whole overfull store with a flush event, so none of the old events
        // remain.
        assertTrue(AppHost.waitUntil(() -> queue.getString("1bca992e", "").contains("SDK_EVENTS_FLUSHED"), 10000));
        assertFalse(queue.getString("1bca992e", "").contains("OLD"));
    }

    @Test
    public void anIntentAnswerStartsTheUpiAppAndItsResultEndsTheCheckout() throws Exception {
        installUpiApp("com.upi.stub", "Stub UPI", 7);
        ComponentActivity app = merchantApp();
        initSdk(app);
        // Asks for UPI intent payment through the installed stub package.
        PhonePeKt.startTransaction(app, new TransactionRequest("ORDER-2", "tok-2", new UpiIntentPaymentMode("com.upi.stub")), launcher(app));
        B2bPgActivity checkout = (B2bPgActivity) AppHost.follow();

        assertTrue(AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Intent upi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.upi.stub", upi.getPackage());
        assertTrue(upi.getDataString().startsWith("upi://pay?pa=merchant-stub%40valdano"));

        // The UPI app's answer is fed back to the checkout, which turns it into RESULT_OK with the
        // transaction result in its data.
        shadowOf(checkout).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", "Status=SUCCESS"));
        assertTrue(AppHost.waitUntil(checkout::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(shadowOf(checkout).getResultIntent().hasExtra("key_txn_result"));
    }

    @Test
    public void anErrorAnswerEndsTheCheckoutWithItsErrorCode() throws Exception {
        ComponentActivity app = merchantApp();
        initSdk(app);
        // The empty token makes the pay server refuse. The checkout then ends cancelled, with the
        // SDK error code and the server's UNAUTHORIZED answer in its data.
        PhonePeKt.startCheckoutPage(app, "", "ORDER-3", launcher(app)); // no checkout token: the pay server refuses the call
        Activity checkout = AppHost.follow();
        assertTrue(AppHost.waitUntil(checkout::isFinishing, 10000));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
        assertEquals("ERROR_B2B_API_RETURNED_ERROR", shadowOf(checkout).getResultIntent().getStringExtra("key_error_code"));
        assertTrue(shadowOf(checkout).getResultIntent().getStringExtra("key_error_result").contains("UNAUTHORIZED"));
    }

    private static void installUpiApp(String packageName, String label, int version) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The version code set here is what the app queries report back, for example 42 and 9 in
        // the test below.
        info.setLongVersionCode(version);
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        // Without a label no pay activity or upi intent filter is added, so the package is
        // installed but cannot handle a upi link.
        if (label != null) {
            ComponentName pay = new ComponentName(packageName, packageName + ".Pay");
            pm.addActivityIfNotPresent(pay);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("upi");
            pm.addIntentFilterForActivity(pay, filter);
        }
    }

    @Test
    public void theOtherSdkCallsAnswerFromTheInstalledAppsAndTheEnvironment() throws Exception {
        ComponentActivity app = merchantApp();
        initSdk(app);
        assertEquals("5.0.1", PhonePeKt.getSDKVersion());
        // Before any install, the UPI list is empty and the first package check is false.
        assertTrue(PhonePeKt.getUpiApps().isEmpty());
        assertFalse(PhonePeKt.isGooglePayAppInstalled(false));

        installUpiApp("com.google.android.apps.nbu.paisa.user", "Pay app", 42);
        installUpiApp("com.valdano.app", null, 9); // the wallet app, without a UPI pay screen
        List<UPIApplicationInfo> apps = PhonePeKt.getUpiApps();
        assertEquals(1, apps.size());
        assertEquals("com.google.android.apps.nbu.paisa.user", apps.get(0).getPackageName());
        assertEquals("Pay app", apps.get(0).getApplicationName());
        assertEquals(42, apps.get(0).getVersion());
        assertTrue(PhonePeKt.isGooglePayAppInstalled(true));
        assertFalse(PhonePeKt.isPayTMAppInstalled(false));
        assertTrue(PhonePeKt.isPhonePeAppInstalled(false));
        assertFalse(PhonePeKt.isPhonePeAppInstalled(true));
        assertEquals(9, PhonePeKt.getPhonePeAppVersionCode());

        AtomicReference<Boolean> registered = new AtomicReference<>();
        PhonePeKt.isUPIAccountRegistered(registered::set); // the sandbox answers without the wallet app
        // The callbacks run before each call returns, so the reference holds the answer on the
        // next line.
        assertEquals(Boolean.TRUE, registered.get());
        AtomicReference<String> validity = new AtomicReference<>();
        PhonePeKt.validateUser("9876543210", validity::set);
        assertEquals("VALID", validity.get());
    }
}
