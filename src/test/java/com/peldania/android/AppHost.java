package com.peldania.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import stubs.marketplace.MarketplaceServer;

/** The host's part for the tests and the start command: the server from stubs/, the app pointed at it, screens. */
public final class AppHost {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static boolean started; // per Robolectric sandbox: a test class with its own shadows has its own statics, so its own server

    private AppHost() {}

    /** Starts the marketplace server on free loopback ports and points the app's settings at it. */
    public static synchronized void startServer() throws Exception {
        if (started) {
            return;
        }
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
        System.setProperty("peldania.api.url", MarketplaceServer.apiUrl());
        System.setProperty("peldania.socket.url", MarketplaceServer.socketUrl());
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
        if (view == null) {
            throw new AssertionError("no control shows \"" + words + "\" on " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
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
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
