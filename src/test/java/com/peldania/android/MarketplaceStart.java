package com.peldania.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.peldania.android.ui.auth.IntroActivity;
import com.peldania.android.ui.auth.LoginScreen;
import com.peldania.android.ui.auth.OtpScreen;
import com.peldania.android.ui.auth.SplashScreen;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.ui.location.CityActivity;
import com.peldania.android.ui.location.CountryList;
import com.peldania.android.ui.location.StateActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the marketplace app from its launcher under Robolectric, with the stand-in server, and prints each screen
 * that opens with its visible texts. A person's steps are taken where a screen waits for one: Get started on the
 * intro, a seeded mobile number on login, the code from the server's log on the OTP screen, and the first country,
 * state and city that the location chooser lists, which Home's feed then shows.
 * Run: mvn -B test -Dtest=MarketplaceStart (left out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp", shadows = {LocationHost.Services.class, LocationHost.Map.class, LocationHost.Places.class}) // Play services' location and maps on the host
public class MarketplaceStart {

    private static Activity show(Activity activity) {
        AppHost.waitUntil(() -> false, 1500);
        System.out.println("\n=== " + activity.getClass().getSimpleName() + " ===");
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        return activity;
    }

    private static Activity next(long millis) {
        Activity[] found = new Activity[1];
        AppHost.waitUntil(() -> (found[0] = AppHost.follow()) != null, millis);
        return found[0] == null ? null : show(found[0]);
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the name in the first row of the screen's list once the server's rows are there. */
    private static void tapFirstRow(Activity screen) {
        RecyclerView rows = list(screen.getWindow().getDecorView());
        AppHost.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, 10000);
        tappable(rows.findViewHolderForAdapterPosition(0).itemView).performClick();
    }

    @Test
    public void start() throws Exception {
        boolean locationChosen = false;
        AppHost.startServer();
        AppHost.online();
        Activity screen = show(AppHost.launch(SplashScreen.class, null));
        while ((screen = next(15000)) != null) {
            if (screen instanceof IntroActivity) {
                AppHost.tap(screen, "Get started");
            } else if (screen instanceof LoginScreen) {
                ((LoginScreen) screen).binding.phoneEmailInput.setText("9876543210");
                AppHost.tap(screen, "Continue");
            } else if (screen instanceof OtpScreen) {
                ((OtpScreen) screen).binding.otpInput.setText(AppHost.otpFromLog("mobile:+919876543210"));
                AppHost.tap(screen, "Verify");
            } else if (screen instanceof HomeScreen && !locationChosen) {
                locationChosen = true;
                ((HomeScreen) screen).getHomeFragment().requireView().findViewById(R.id.location).performClick();
            } else if (screen instanceof CountryList || screen instanceof StateActivity || screen instanceof CityActivity) {
                tapFirstRow(screen);
            }
        }
    }
}
