/*
 * Drives the app's first-start routing through Robolectric. With no settings kept, the splash
 * screen must load and keep them, then open a three-page intro whose last "Next" stores
 * "introseen" and opens login. On later starts the stored "introseen" and "loginCompleted" flags
 * pick the screen instead. Each screen is reached by following the one the previous screen
 * started.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.viewpager2.widget.ViewPager2;
import com.peldania.android.AppHost;
import com.peldania.android.ApplicationClass;
import com.peldania.android.R;
import com.peldania.android.ui.auth.IntroActivity;
import com.peldania.android.ui.auth.LoginScreen;
import com.peldania.android.ui.auth.SplashScreen;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.utils.Global;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** P1: Splash routes a new user through the intro to login, and later starts by the stored flags. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * Runs before every test so that the screens' requests have a server to answer them.
     */
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void firstStartShowsTheThreeIntroPagesThenLogin() {
        // Clearing the kept settings makes this a first start, so the splash screen has to load
        // them again.
        Global.INSTANCE.setSettingsData(null);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).create();
        // Both lifecycles are handled because the app, not the test, decides whether the splash
        // screen finishes while it is still being created.
        if (splash.get().isFinishing()) {
            splash.destroy(); // as the system ends at once a screen that finishes in onCreate
        } else {
            splash.start().postCreate(null).resume().visible();
            // Otherwise the splash screen is shown and given up to 10 seconds to finish by itself
            // before it is driven down the rest of its lifecycle.
            assertTrue(AppHost.waitUntil(() -> splash.get().isFinishing(), 10000));
            splash.pause().stop().destroy();
        }
        // The settings must be kept before the intro is checked, since they are what the splash
        // screen waited for.
        assertTrue("the settings were not kept", AppHost.waitUntil(() -> Global.INSTANCE.getSettingsData() != null, 5000));
        // The screen that the splash screen started must be the intro.
        Activity intro = AppHost.follow();
        assertTrue(intro instanceof IntroActivity);
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Two taps move the pager from page 0 to page 2, and the idle lets the page change settle
        // before the current item is read.
        AppHost.tap(intro, "Next");
        AppHost.tap(intro, "Next");
        AppHost.idle();
        assertEquals(2, pager.getCurrentItem());
        // On the last page "Next" finishes the intro instead of paging on.
        AppHost.tap(intro, "Next");
        assertTrue(intro.isFinishing());
        assertTrue(AppHost.follow() instanceof LoginScreen);
        // Finishing the intro is what stores the flag that the later-start test relies on.
        assertTrue(ApplicationClass.tinyDB.getBoolean("introseen"));
    }

    @Test
    public void skipAndGetStartedOpenLogin() {
        // The intro is launched directly, without the splash screen, because only its two buttons
        // are under test.
        IntroActivity intro = AppHost.launch(IntroActivity.class, null);
        AppHost.tap(intro, "Skip");
        assertTrue(AppHost.follow() instanceof LoginScreen);
        // A second intro is launched because the first one is gone once Skip has opened login.
        IntroActivity again = AppHost.launch(IntroActivity.class, null);
        AppHost.tap(again, "Get started");
        assertTrue(AppHost.follow() instanceof LoginScreen);
    }

    @Test
    public void laterStartsFollowTheStoredFlags() {
        // The intro flag alone, with no login flag, sends the splash screen straight to login and
        // passes over the intro.
        ApplicationClass.tinyDB.putBoolean2("introseen", true);
        AppHost.launch(SplashScreen.class, null);
        assertTrue(AppHost.follow() instanceof LoginScreen);

        // Adding the login flag and a token to the intro flag routes the next start to Home
        // instead of login.
        ApplicationClass.tinyDB.putBoolean2("loginCompleted", true);
        ApplicationClass.tinyDB.putString2("token", "none");
        AppHost.launch(SplashScreen.class, null);
        assertTrue(AppHost.follow() instanceof HomeScreen);
    }
}
