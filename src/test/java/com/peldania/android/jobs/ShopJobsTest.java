/*
 * Robolectric tests that run the marketplace application against a local shop server, which the
 * static initializer starts before any test reads the app's constants. Each test launches a screen
 * through AppHost and drives it as a customer would. Because the server's answers arrive
 * asynchronously, each test polls with AppHost.waitUntil, for up to ten seconds, until the answer
 * shows in the views, the session preferences or the latest toast. Both sign-in tests use
 * signInForm to get the form fragment and signIn to fill it and press its button, in that order.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.fragment.SignInFragment;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shop app's first jobs: its launcher opens the home screen with the shop's categories; a customer signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class)
public class ShopJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    @Test
    public void launcherOpensHomeWithTheShopsCategories() {
        // Checks that the app's base URL equals the shop URL system property, so the requests made
        // below reach the local server.
        assertEquals(System.getProperty("lorvilia.shop.url"), ApiConstants.BASE_URL);
        AppHost.launch(SplashScreenActivity.class, null);
        // The splash screen must hand on to the marketplace home; follow gives the screen that was
        // started next.
        Activity home = AppHost.follow();
        assertTrue(home instanceof HomeExtendedActivity);
        // The category names come from the server, so they are polled rather than read once.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(home).containsAll(List.of("Books", "Music")), 10000));
    }

    private static SignInFragment signInForm() {
        FragmentActivity screen = AppHost.launch(LoginAndSignUpActivity.class, null);
        // The login screen's fragment list is searched by type rather than by index; if no sign-in
        // fragment is found, the test fails here instead of returning null.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignInFragment) {
                return (SignInFragment) fragment;
            }
        }
        throw new AssertionError("the sign-in tab is not shown");
    }

    private static void signIn(SignInFragment form, String email, String password) {
        form.usernameInput.setText(email);
        form.passwordInput.setText(password);
        Button button = null;
        ViewGroup layout = (ViewGroup) form.requireView();
        // Only the direct children of the form's root are scanned, and the loop keeps overwriting
        // its pick, so with several buttons the last one in child order is pressed.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof Button) {
                button = (Button) layout.getChildAt(i);
            }
        }
        // performClick returns true only when a click listener is attached, so this also fails if
        // the button has no handler.
        assertTrue(button.performClick());
    }

    @Test
    public void seededCustomerSignsInAndHomeOpensAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SignInFragment form = signInForm();
        signIn(form, "bob@example.com", "secret12");
        // Sign-in finishes asynchronously, so the session flag is polled until it is set.
        assertTrue(AppHost.waitUntil(() -> SessionPrefs.isLoggedIn(context), 10000));
        assertEquals("bob@example.com", SessionPrefs.getCustomerEmail(context));
        assertEquals("Bob Stone", SessionPrefs.getCustomerName(context));
        // Once signed in, the app must open home again.
        assertTrue(AppHost.follow() instanceof HomeExtendedActivity);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        SignInFragment form = signInForm();
        signIn(form, "bob@example.com", "wrong-pass");
        // The refusal text comes from the server and is shown as a toast; after it appears, no
        // session may have been stored.
        assertTrue(AppHost.waitUntil(() -> "Invalid login or password.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(SessionPrefs.isLoggedIn(RuntimeEnvironment.getApplication()));
    }
}
