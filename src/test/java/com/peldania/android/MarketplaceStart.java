package com.peldania.android;

import android.app.Activity;
import com.peldania.android.ui.auth.IntroActivity;
import com.peldania.android.ui.auth.LoginScreen;
import com.peldania.android.ui.auth.OtpScreen;
import com.peldania.android.ui.auth.SplashScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the marketplace app from its launcher under Robolectric, with the stand-in server, and prints each screen
 * that opens with its visible texts. A person's steps are taken where a screen waits for one: Get started on the
 * intro, a seeded mobile number on login, the code from the server's log on the OTP screen.
 * Run: mvn -B test -Dtest=MarketplaceStart (left out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        Activity screen = show(AppHost.launch(SplashScreen.class, null));
        while ((screen = next(15000)) != null) {
            if (screen instanceof IntroActivity) {
                screen.findViewById(R.id.getStartedButton).performClick();
            } else if (screen instanceof LoginScreen) {
                ((LoginScreen) screen).binding.phoneEmailInput.setText("9876543210");
                ((LoginScreen) screen).binding.termsText.performClick();
            } else if (screen instanceof OtpScreen) {
                ((OtpScreen) screen).binding.otpInput.setText(AppHost.otpFromLog("mobile:+919876543210"));
                ((OtpScreen) screen).binding.resendText.performClick();
            }
        }
    }
}
