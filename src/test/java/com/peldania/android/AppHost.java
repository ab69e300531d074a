package com.peldania.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.fragment.SignInFragment;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import stubs.marketplace.MarketplaceServer;
import stubs.shop.ShopServer;

/** The host's part for the tests and the start command: the server from stubs/, the app pointed at it, screens. */
public final class AppHost {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static boolean shopStarted;
    private static boolean started; // per Robolectric sandbox: a test class with its own shadows has its own statics, so its own server

    private AppHost() {}

    /** Starts the marketplace server on free loopback ports and points the app's settings at it. */
    public static synchronized void startServer() throws Exception {
        if (!started) {
            started = true;
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (LOG) {
                        LOG.write(b);
                    }
                }
            }, true));
            MarketplaceServer.start(0);
        }
        // also when this sandbox's server starts again after another sandbox pointed the settings at its own
        System.setProperty("peldania.api.url", MarketplaceServer.apiUrl());
        System.setProperty("peldania.socket.url", MarketplaceServer.socketUrl());
    }

    /** Starts the shop server once per sandbox and points the shop app at it (before its classes load: the base URL is read once). */
    public static synchronized void startShopServer() {
        if (!shopStarted) {
            shopStarted = true;
            try {
                ShopServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("lorvilia.shop.url", ShopServer.baseUrl());
    }

    /** The shop from its launcher: Home with the store's data. */
    public static HomeActivity shopHome() {
        launch(SplashScreenActivity.class, null);
        HomeActivity home = (HomeActivity) follow();
        if (!waitUntil(() -> home.homePageData != null, 10000)) {
            throw new AssertionError("the shop's home got no data from the server");
        }
        return home;
    }

    /** Taps the words on a shop screen (Home: in its drawer, which a person opens first) and returns the screen that opens. */
    public static Activity shopOpen(Activity screen, String words) {
        if (screen instanceof HomeActivity) {
            ((HomeActivity) screen).binding.drawerLayout.openDrawer(GravityCompat.START, false);
            idle();
        }
        Activity next = open(screen, words);
        if (next == null) {
            throw new AssertionError("nothing opened from \"" + words + "\"");
        }
        return next;
    }

    /** Signs in to the shop from its drawer's "Sign in" entry with the seed's password; Home opens again, signed in. */
    public static HomeActivity shopSignIn(String email) {
        Activity login = shopOpen(shopHome(), "Sign in");
        for (Fragment page : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (page instanceof SignInFragment) {
                ((SignInFragment) page).usernameInput.setText(email);
                ((SignInFragment) page).passwordInput.setText("secret12");
                tapIn(page.requireView(), "Sign In");
            }
        }
        if (!waitUntil(() -> SessionPrefs.isLoggedIn(login), 10000)) {
            throw new AssertionError(email + " was not signed in");
        }
        HomeActivity home = (HomeActivity) follow();
        if (!waitUntil(() -> home.homePageData != null, 10000)) {
            throw new AssertionError("the shop's home got no data from the server");
        }
        return home;
    }

    /** A guest's address form on checkout's first step, once it has loaded. */
    public static void shopGuestAddress(Activity checkout, String email, String telephone) {
        if (!waitUntil(() -> checkout.findViewById(R.id.billing_street_view) != null
                && ((androidx.recyclerview.widget.RecyclerView) checkout.findViewById(R.id.billing_street_view)).getChildCount() > 0, 10000)) {
            throw new AssertionError("the checkout's address form did not load");
        }
        int[] fields = {R.id.billing_first_name_view, R.id.billing_last_name_view, R.id.billing_email_view, R.id.billing_city_view,
                R.id.billing_state_view, R.id.billing_post_code_view, R.id.billing_telephone_edit};
        String[] values = {"Cara", "Lane", email, "Pune", "Maharashtra", "411001", telephone};
        for (int i = 0; i < fields.length; i++) {
            ((android.widget.EditText) checkout.findViewById(fields[i])).setText(values[i]);
        }
        ((android.widget.EditText) ((androidx.recyclerview.widget.RecyclerView) checkout.findViewById(R.id.billing_street_view)).getChildAt(0)).setText("1 Harbour Road");
    }

    /** Taps the control that shows the words inside the given view (a page of a pager, a dialog). */
    public static void tapIn(View root, String words) {
        View view = shown(root, words);
        if (view == null) {
            throw new AssertionError("no control shows \"" + words + "\"");
        }
        view.performClick();
        idle();
    }

    /** Waits for the words to show, taps them and returns the screen that they open (null if none). */
    public static Activity open(Activity from, String words) {
        waitUntil(() -> shown(from.getWindow().getDecorView(), words) != null || visibleTexts(from).contains(words), 10000);
        tap(from, words);
        return follow();
    }

    /** Taps, in turn, the topmost control that shows each of the words, once they show (the shop's checkout lays its steps one over another). */
    public static void tapTop(Activity activity, String... words) {
        for (String step : words) {
            if (!waitUntil(() -> visibleTexts(activity).contains(step), 10000)) {
                throw new AssertionError("no control shows \"" + step + "\" on " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
            }
            List<View> found = new ArrayList<>();
            collectShowing(activity.getWindow().getDecorView(), step, found);
            found.get(found.size() - 1).performClick();
            idle();
        }
    }

    private static void collectShowing(View view, String words, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && words.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectShowing(((ViewGroup) view).getChildAt(i), words, found);
        }
    }

    /** The last OTP that the server printed in its log for the given key (e.g. "mobile:+919876543210"). */
    public static String otpFromLog(String key) {
        String log;
        synchronized (LOG) {
            log = LOG.toString();
        }
        Matcher m = Pattern.compile(Pattern.quote("[marketplace] OTP for " + key + ": ") + "(\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** The next activity that the app started, created and shown, or null. */
    public static Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // an intent for another app, such as the system settings
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reports the device as online with internet, as the app's network checks ask (Robolectric reports no capabilities). */
    public static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    /** Taps the control that shows the given words (its text or description), as a person would; fails if none shows them. */
    public static void tap(Activity activity, String words) {
        View view = shown(activity.getWindow().getDecorView(), words);
        if (view == null && tapCompose(activity.getWindow().getDecorView(), words)) {
            return;
        }
        if (view == null) {
            throw new AssertionError("no control shows \"" + words + "\" on " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
        }
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.Checkable) && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) { // a row of a ListView: the list reports the tap on the row
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Compose screens: clicks the node (merged semantics) that shows the words, or its clickable parent. */
    private static boolean tapCompose(View root, String words) {
        if (root instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) root).getSemanticsOwner(), true, true)) {
                if (composeTexts(node.getConfig()).contains(words)) {
                    AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click = null;
                    for (SemanticsNode n = node; n != null && click == null; n = n.getParent()) {
                        click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                    }
                    if (click != null) {
                        click.getAction().invoke();
                        idle();
                        return true;
                    }
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapCompose(((ViewGroup) root).getChildAt(i), words)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> composeTexts(SemanticsConfiguration config) {
        List<String> texts = new ArrayList<>();
        List<?> text = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
        List<String> description = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getContentDescription());
        for (Object t : text == null ? List.of() : text) {
            texts.add(t.toString().trim());
        }
        texts.addAll(description == null ? List.of() : description);
        return texts;
    }

    /** The visible view under root whose text or content description is the given words, or null. */
    public static View shown(View root, String words) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence text = root instanceof TextView ? ((TextView) root).getText() : null;
        CharSequence description = root.getContentDescription();
        if ((text != null && words.equals(text.toString().trim())) || (description != null && words.equals(description.toString()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts that a person sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true)) {
                texts.addAll(composeTexts(node.getConfig()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
